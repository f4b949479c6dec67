/*
 * Shows the user's avatar in the status bar, opens login on tap, and drives a voice-input panel
 * from AI service state. initViews binds the layout, then observes account user info to choose a
 * real or default circular avatar, adding a skin foreground for Theme1Bean skins. It also observes
 * AiService public state to toggle voiceLayout, voiceInput and the speedAnim animation. Taps on
 * head, infoNews, stop and lock are dropped when ClickGuard reports a fast click. The fragment
 * registers with BusUtils at the end of initViews and unregisters in onDestroyView, so the sticky
 * net-state handler can refetch user info while the default avatar is showing.
 */
package com.drarotia.launcher.main.statusbar

import app.result.ResultState
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme4Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcherv4.R
import click.ClickGuard

class StatusBarTheme4Fragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentStatusBarTheme4Binding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_status_bar_theme4
    }

    /**
     * Written by the userInfo observer and read by refreshUserLogin to decide whether refetching
     * user info is worthwhile.
     */
    private var isDefaultAvatar = false

    override fun initViews() {
        // Binding must be set before the observers and listeners below use it; the permission
        // callback also reads it through the fragment.
        binding = LayoutFragmentStatusBarTheme4Binding.bind(rootView)

        // 头像
        AccountService.getInstance().userInfo.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo != null && userInfo.avatar.isNotEmpty()) {
                isDefaultAvatar = false
                // 显示用户头像
                binding.head.loadImageWithDefaults(userInfo.avatar) { transform(CircleCrop()) }
                // The foreground is loaded only for a Theme1Bean skin; orientation picks landBean
                // or portBean, and either may be null.
                val skinBean = SkinService.instance.currentThemeBean
                if (skinBean is Theme1Bean) {
                    // 头像前景
                    runCatching {
                        // runCatching swallows any exception from the Glide load, so the rest of
                        // the avatar update still runs.
                        Glide.with(this@StatusBarTheme4Fragment)
                            .load(if (ScreenUtils.isLandscape()) skinBean.landBean?.headFg else skinBean.portBean?.headFg)
                            .into(binding.headForeground)
                    }
                }
            } else {
                // Null user info and an empty avatar string both fall back to the bundled default
                // image.
                isDefaultAvatar = true
                // 显示空头像
                binding.head.loadImageWithDefaults(R.drawable.icon_default_head_home) { transform(CircleCrop()) }
            }
            // 扩大头像点击区域
            ClickUtils.expandClickArea(binding.head, 14.pxForView(binding.head))
        }

        // 小人点击
        binding.head.setOnClickListener { v ->
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            Router.openRouterFromView(v, "drarotia://launcher/login")
        }

        // 录音点击
        binding.infoNews.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The callback keeps a reference to this fragment so it can show voiceLayout once
            // permission is granted.
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(MicrophonePermissionCallback(this)).request()
        }

        AiService.instance.publicStateData.observe(viewLifecycleOwner) {
            // Every state hides voiceLayout first, so Loading, Offline, Success and Cancelled
            // leave it hidden because they never call showView on it.
            binding.voiceLayout.hideInvisible()
            when (it) {
                ResultState.Empty -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    // An empty result clears any amplitude data left in voiceInput from an earlier
                    // session.
                    binding.voiceInput.clear()
                    binding.speedAnim.hideInvisible()
                }

                ResultState.Loading -> {
                    binding.speedAnim.hideInvisible()
                }

                ResultState.Idle -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.hideInvisible()
                    // Idle plays ai_loading, while Timeout plays ai_speed on the same animation
                    // view.
                    binding.speedAnim.setAnimation(R.raw.ai_loading)
                    binding.speedAnim.showView()
                    binding.speedAnim.playAnimation()
                }

                ResultState.Offline -> {
                    binding.speedAnim.hideInvisible()
                }

                ResultState.Timeout -> {
                    binding.voiceLayout.showView()
                    binding.speedAnim.setAnimation(R.raw.ai_speed)
                    binding.speedAnim.showView()
                    binding.speedAnim.playAnimation()
                }

                is ResultState.ErrorCode -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    // The error code is passed to voiceInput as an amplitude sample.
                    binding.voiceInput.pushAmplitude(it.code)
                }

                is ResultState.Success, ResultState.Cancelled -> {
                    binding.voiceInput.hideInvisible()
                }
            }
        }
        // 关闭点击
        binding.stop.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            AiService.instance.stop()
        }
        binding.lock.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The lock-screen request goes out as a bus event for any subscriber to the
            // key_ai_open_lock_screen tag.
            BusUtils.post("key_ai_open_lock_screen")
        }
        // 注册
        BusUtils.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call at the end of initViews; without it, bus events could
        // reach a fragment whose view is gone.
        BusUtils.unregister(this)
    }

    /**
     * Because the event is sticky, the last posted net_state_enable event is also delivered when
     * the fragment registers.
     */
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshUserLogin() {
        // A refetch happens only while the default avatar is shown and the account is logged in; a
        // loaded avatar skips it.
        if (isDefaultAvatar) {
            if (AccountService.getInstance().isLoggedIn()) {
                AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
            }
        }
    }

    private class MicrophonePermissionCallback(private val fragment: StatusBarTheme4Fragment) :
        PermissionUtils.SingleCallback {
        override fun callback(
            isAllGranted: Boolean,
            granted: MutableList<String>,
            deniedForever: MutableList<String>,
            denied: MutableList<String>
        ) {
            // Listening starts only when all requested permissions are granted and AiService is
            // not busy; a denial does nothing.
            if (isAllGranted && !AiService.instance.isBusy) {
                fragment.binding.voiceLayout.showView()
                AiService.instance.startListening2(false)
            }
        }

    }

    companion object {
        const val defaultFlag = 0

    }

}
