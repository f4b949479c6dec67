/*
 * Runs a theme-one status bar that shows the date text, the user's avatar with a theme frame, and
 * the AI voice state. initViews binds the layout and applies the theme font. It observes the time,
 * user info and AI state LiveData against viewLifecycleOwner, and registers with BusUtils;
 * onDestroyView unregisters. The mic button requests the microphone permission, and
 * MicPermissionCallback starts listening once it is granted. The user-info observer sets
 * isDefaultHead, which refreshUserLogin reads to refetch the user info when its bus event arrives.
 */
package com.drarotia.launcher.main.statusbar

import app.result.ResultState
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme1Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.files.BudingSwitch
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView
import app.main.FeatureFlags
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatusBarTheme1Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in initViews. Reading it earlier, including from updateDate or
     * MicPermissionCallback, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutFragmentStatusBarTheme1Binding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_status_bar_theme1
    }

    override fun initViews() {
        // Binds to rootView, so rootView must already be the inflated
        // layout_fragment_status_bar_theme1 view.
        binding = LayoutFragmentStatusBarTheme1Binding.bind(rootView)
        SkinService.instance.currentThemeBean.let {
            if (it is Theme1Bean) {
                try {
                    // The font is chosen by orientation only here, at init. A missing land or port
                    // bean yields a null typeface, which resets the TextView to its default font;
                    // any exception is swallowed and keeps the current font.
                    val typeface = if (ScreenUtils.isLandscape()) {
                        it.landBean?.fontTypeface
                    } else {
                        it.portBean?.fontTypeface
                    }
                    binding.date.typeface = typeface
                } catch (e: Throwable) {
                }
            }
        }

        // Applies the current time at once, so the text is filled before the observer first fires.
        SystemService.instance.timeService.currentTime.value?.let { updateDate(it) }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner,
            Observer { updateDate(it) })
        binding.date.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The time plugin is notified unless map mode is 2. ignoreMapMode notifies it
            // regardless of mode.
            if (FloatAmapController.instance.mapMode != 2 ||
                FeatureFlags.ignoreMapMode
            ) {
                BusUtils.post("plugin", PluginNotify.Time)
            }
        }
        // Null user info or an empty avatar falls back to the default head and marks
        // isDefaultHead, which lets refreshUserLogin refetch later.
        AccountService.getInstance().userInfo.observe(viewLifecycleOwner, Observer {
            if (it == null || it.avatar.isEmpty()) {
                isDefaultHead = true
                binding.head.loadResourceId(
                    R.drawable.icon_default_head_home,
                    configure = {
                        transform(CircleCrop())
                    }
                )
            } else {
                isDefaultHead = false
                binding.head.loadImageWithDefaults(it.avatar, configure = {
                    transform(CircleCrop())
                })
                // Overlay the theme's head frame on top of the avatar
                SkinService.instance.currentThemeBean.let { theme ->
                    if (theme is Theme1Bean) {
                        try {
                            val headFg: String? = if (ScreenUtils.isLandscape()) {
                                theme.landBean?.headFg

                            } else {
                                theme.portBean?.headFg
                            }
                            // Glide.with(this) ties the frame load to this fragment's lifecycle.
                            // Any failure here is swallowed, and the avatar still shows.
                            Glide.with(this).load(headFg)
                                .into(binding.headForeground)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
            // Runs on every user-info emission, widening the head's touch area by 14 units
            // converted through pxForView.
            ClickUtils.expandClickArea(binding.head, pxForView(14, binding.head))
        })

        binding.head.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openRouterFromView(it, "drarotia://launcher/login")
        }

        binding.infoNews.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val requestPermission = PermissionUtils.permissionGroup(
                "MICROPHONE"
            )
            // The callback keeps a reference to this fragment so it can show voiceLayout once the
            // permission is granted.
            requestPermission.callback(MicPermissionCallback(this))
            requestPermission.request()
        }

        // Reflect the AI voice state in the status bar
        AiService.instance.publicStateData.observe(viewLifecycleOwner, Observer { state ->
            binding.voiceLayout.hideInvisible()
            // voiceLayout was just made invisible, so only the Empty, Idle, ErrorCode and Timeout
            // branches show it again. Loading, Success, Cancelled and Offline leave it hidden.
            when (state) {
                ResultState.Empty -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    // Empty resets the input view and hides any running animation.
                    binding.voiceInput.clear()
                    binding.speedAnim.hideInvisible()
                }

                ResultState.Idle -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.hideInvisible()
                    // Idle swaps in the loading animation and starts it.
                    binding.speedAnim.setAnimation(R.raw.ai_loading)
                    binding.speedAnim.showView()
                    binding.speedAnim.playAnimation()
                }

                ResultState.Loading -> {
                    binding.speedAnim.hideInvisible()
                }

                is ResultState.Success -> {
                    binding.voiceInput.hideInvisible()
                }

                is ResultState.ErrorCode -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    // The ErrorCode state's code is fed to voiceInput as an amplitude sample.
                    binding.voiceInput.pushAmplitude(state.code)
                }

                ResultState.Cancelled -> {
                    binding.voiceInput.hideInvisible()
                }

                ResultState.Offline -> {
                    binding.speedAnim.hideInvisible()
                }

                // Timeout plays the speed animation.
                ResultState.Timeout -> {
                    binding.voiceLayout.showView()
                    binding.speedAnim.run {
                        setAnimation(R.raw.ai_speed)
                        showView()
                        playAnimation()
                    }
                }
            }
        })

        binding.stop.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AiService.instance.stop()
        }
        // Registers the @BusUtils.Bus handlers below. Because refreshUserLogin is sticky, an
        // earlier net_state_enable post can reach it on registration.
        BusUtils.register(this)
    }

    /**
     * A null or non-positive time leaves the text empty. Otherwise, landscape shows "M月d日 weekday
     * HH:mm" and portrait shows "yyyy/MM/dd weekday", with orientation read on each call.
     */
    private fun updateDate(timeMillis: Long?) {
        var dateTime = ""
        if (timeMillis != null) {
            App.instance
            if (timeMillis > 0L) {
                // Day of week, left empty if it cannot be formatted
                var week = ""
                runCatching {
                    // Locale.CHINA gives the Chinese weekday name whatever the device locale; on
                    // failure, week stays empty and is dropped into the string as blank.
                    week = SimpleDateFormat("EEEE", Locale.CHINA).format(Date(timeMillis))
                }
                dateTime = if (ScreenUtils.isLandscape()) {
                    "${TimeUtils.millis2String(timeMillis, "M月d日")} $week ${TimeUtils.millis2String(timeMillis, "HH:mm")}"
                } else {
                    "${TimeUtils.millis2String(timeMillis, "yyyy/MM/dd")} $week"
                }
            }
        }
        binding.date.text = dateTime
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so a changed switch takes effect when the page returns.
        // hideGone also frees the date's layout space.
        if (BudingSwitch.dateTimeBarEnabled) {
            binding.date.showView()
        } else {
            binding.date.hideGone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so bus events stop once the view is gone.
        BusUtils.unregister(this)
    }

    private class MicPermissionCallback(
        private val fragment: StatusBarTheme1Fragment
    ) : PermissionUtils.SingleCallback {
        override fun callback(
            isAllGranted: Boolean, granted: MutableList<String>,
            deniedForever: MutableList<String>, denied: MutableList<String>
        ) {
            // Nothing starts unless every requested permission is granted. It also does nothing
            // while AiService is busy, so a session in progress is not restarted.
            if (!isAllGranted) return
            if (AiService.instance.isBusy) return
            fragment.binding.voiceLayout.showView()
            AiService.instance.startListening2(false)
        }
    }

    /**
     * True while the default head is shown; written only by the user-info observer.
     */
    private var isDefaultHead = false

    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshUserLogin() {
        // Refetches only when the default head is shown and the account is logged in, so a loaded
        // avatar is not fetched again.
        if (isDefaultHead && AccountService.getInstance().isLoggedIn()) {
            AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
        }
    }
}
