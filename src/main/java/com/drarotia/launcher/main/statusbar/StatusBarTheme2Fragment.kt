/*
 * Builds and drives a status bar: a clock, the user's avatar, a voice assistant panel and a "more"
 * popup that switches a stored show/hide flag. `initViews` binds the layout, applies the theme
 * font and wires LiveData-style observers for time, user info and AI state, plus click listeners.
 * The `defaultHead` flag is written by the user-info observer and read by `refreshUserLogin`,
 * which BusUtils calls after `BusUtils.register(this)` at the end of `initViews`; `onDestroyView`
 * unregisters it. `popupWindow` holds the popup that is showing, so its row clicks can dismiss it
 * and its dismiss listener can clear it.
 */
package com.drarotia.launcher.main.statusbar

import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme2Binding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.main.FeatureFlags
import app.result.ResultState
import app.files.BudingSwitch as DisplaySwitch
import app.util.ui.dpToPx
import app.util.ui.getColor
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.setTintColor
import app.util.ui.showView

class StatusBarTheme2Fragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.layout_fragment_status_bar_theme2

    lateinit var binding: LayoutFragmentStatusBarTheme2Binding
    /**
     * True only while the user-info observer has fallen back to the built-in avatar drawable;
     * `refreshUserLogin` uses it to decide whether to fetch user info again.
     */
    var defaultHead = false


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to the switch is picked up without rebuilding the
        // views.
        if (DisplaySwitch.dateTimeBarEnabled) {
            binding.date.showView()
        } else {
            binding.date.hideGone()
        }
    }

    override fun initViews() {
        // Must run first: every later step, `updateTime` and `MicPermissionCallback` use the
        // lateinit `binding`, and reading it before this line throws.
        binding = LayoutFragmentStatusBarTheme2Binding.bind(getRootView())

        val currentThemeBean = SkinService.instance.currentThemeBean
        if (currentThemeBean is Theme2Bean) {
            // Any failure while reading the typeface is swallowed and the date keeps its default
            // font. Orientation is read once here, so the font picked matches the orientation at
            // view creation.
            kotlin.runCatching {
                binding.date.typeface = if (ScreenUtils.isLandscape()) {
                    currentThemeBean.landBean?.fontTypeface
                } else {
                    currentThemeBean.portBean?.fontTypeface
                }
            }
        }

        // Applies the value already held, so the clock is filled in at once and not only on the
        // next emission.
        SystemService.instance.timeService.currentTime.value?.run {
            updateTime(this)
        }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {

            updateTime(it)
        }
        binding.date.setOnClickListener {
            // Returns early when ClickGuard reports a fast click, so quick repeated taps don't
            // post the notify again.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The time notify goes out unless the map mode is 2. ignoreMapMode overrides that check.
            if (FloatAmapController.instance.mapMode != 2 || FeatureFlags.ignoreMapMode)
                BusUtils.post("plugin", PluginNotify.Time)

        }
        AccountService.getInstance().userInfo.observe(viewLifecycleOwner) {
            // Stays false when the user info is null or its avatar is empty; the fallback below
            // then loads the default head and sets `defaultHead`.
            var hasAvatar = false
            it?.apply {
                if (avatar.isNotEmpty()) {
                    defaultHead = false
                    binding.head.loadImageWithDefaults(avatar, configure = {
                        transform(CircleCrop())
                    })
                    //login success, need to load head foreground
                    SkinService.instance.currentThemeBean?.run {
                        if (this is Theme2Bean) {
                            // The foreground is picked by the current orientation, the same way as
                            // the date font.
                            Glide.with(this@StatusBarTheme2Fragment)
                                .load(if (ScreenUtils.isLandscape()) landBean?.headFg else portBean?.headFg)
                                .into(binding.headForeground)
                        }
                    }
                    hasAvatar = true

                }
            }
            if (!hasAvatar) {
                defaultHead = true
                binding.head.loadResourceId(R.drawable.icon_default_head_home, configure = {
                    transform(CircleCrop())
                })
            }
            // Runs on every user-info emission, widening the head's touch area by 14 scaled by
            // `pxForView`.
            ClickUtils.expandClickArea(binding.head, 14.pxForView(binding.head))
        }

        binding.head.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openRouterFromView(it, "drarotia://launcher/login")
        }

        binding.infoNews.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The result arrives in `MicPermissionCallback`, which holds this fragment and uses
            // its binding.
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(MicPermissionCallback(this)).request()
        }

        AiService.instance.publicStateData.observe(viewLifecycleOwner) {
            // Hidden before each state. Only Idle, Empty, ErrorCode and Timeout show it again, so
            // Loading, Offline, Success, Cancelled and any other state leave the panel invisible.
            binding.voiceLayout.hideInvisible()
            when (it) {
                // Idle hides the input view and plays the loading animation.
                ResultState.Idle -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.hideInvisible()
                    binding.speedAnim.apply {
                        setAnimation(R.raw.ai_loading)
                        showView()
                        playAnimation()
                    }
                }

                // Empty shows the input view, clears it and hides the animation.
                ResultState.Empty -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    binding.voiceInput.clear()
                    binding.speedAnim.hideInvisible()
                }

                is ResultState.ErrorCode -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    // The error's code is passed to `pushAmplitude`.
                    binding.voiceInput.pushAmplitude(it.code)
                }

                // Timeout plays the speed animation and leaves `voiceInput` as the last state left
                // it.
                ResultState.Timeout -> {
                    binding.voiceLayout.showView()
                    binding.speedAnim.apply {
                        setAnimation(R.raw.ai_speed)
                        showView()
                        playAnimation()
                    }
                }

                ResultState.Loading ->
                    binding.speedAnim.hideInvisible()

                is ResultState.Offline,
                is ResultState.Success ->
                    binding.voiceInput.hideInvisible()

                ResultState.Cancelled ->
                    binding.speedAnim.hideInvisible()

                else -> {}
            }
        }

        binding.stop.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            AiService.instance.stop()
        }
        binding.lock.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            BusUtils.post("key_ai_open_lock_screen")
        }


        binding.more.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Tints the icon when the popup opens. Nothing here resets the tint when the popup is
            // dismissed.
            binding.more.setTintColor(R.color.Title01)
            val contentView = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, 5.pxForView(this), 0, 5.pxForView(this))
                setBackgroundResource(R.drawable.shape_theme2_status_bar_more_selector_bg)

                // Defaults to true when the key was never written. For example, with no stored key
                // the "hide" row's check icon is invisible and the "show" row's check icon is
                // visible.
                val showState = SPUtils.getInstance().getBoolean(
                    "KEY_SHOW_STATE", true
                )

                //show title
                val title1 = LinearLayout(context).apply row@{
                    // This row stores false, posts the update tag and closes the popup.
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        SPUtils.getInstance()
                            .put("KEY_SHOW_STATE", false)
                        BusUtils.post("KEY_UPDATE_SHOW_STATE")
                        // Reads the field at click time. By then it holds this popup, because the
                        // field is assigned just after `showAsDropDown`.
                        popupWindow?.dismiss()
                    }
                    addView(AppCompatImageView(context).apply {
                        setImageResource(R.drawable.icon_theme2_status_bar_select)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        if (showState) hideInvisible()
                        else showView()
                    }, ConstraintLayout.LayoutParams(16.dpToPx(context), 16.dpToPx(context)).apply {
                        // `this@row` is the labelled row, so the margin is scaled for the row and
                        // not for the layout params.
                        leftMargin = 22.pxForView(this@row)
                    })
                    addView(AppCompatTextView(context).apply {
                        text = context.getString(R.string.str_hide_card)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx(context).toFloat())
                        setTextColor(R.color.Gray05.getColor(context))
                    }, LinearLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = 8.dpToPx(context)
                    })

                }
                addView(
                    title1,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        47.dpToPx(App.instance)
                    )
                )
                //add diver
                addView(View(context).apply {
                    // A 1dp line with 16dp side margins that separates the two rows.
                    setBackgroundColor(context.resources.getColor(R.color.White01_20))
                }, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    1.dpToPx(App.instance)
                ).apply {
                    leftMargin = 16.dpToPx(App.instance)
                    rightMargin = 16.dpToPx(App.instance)
                })
                //show title
                val title2 = LinearLayout(context).apply row@{
                    // Mirrors the first row but stores true. Exactly one of the two check icons is
                    // visible for a given `showState`.
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        SPUtils.getInstance()
                            .put("KEY_SHOW_STATE", true)
                        BusUtils.post("KEY_UPDATE_SHOW_STATE")
                        popupWindow?.dismiss()
                    }
                    addView(AppCompatImageView(context).apply {
                        setImageResource(R.drawable.icon_theme2_status_bar_select)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        if (showState) showView()
                        else hideInvisible()
                    }, ConstraintLayout.LayoutParams(16.dpToPx(context), 16.dpToPx(context)).apply {
                        leftMargin = 22.pxForView(this@row)
                    })
                    addView(AppCompatTextView(context).apply {
                        text = context.getString(R.string.str_show_card)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPx(context).toFloat())
                        setTextColor(R.color.Gray05.getColor(context))
                    }, LinearLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = 8.dpToPx(context)
                    })

                }
                addView(
                    title2,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        47.dpToPx(App.instance)
                    )
                )
            }
            // Width is fixed at 140dp and height wraps the two rows and the divider.
            val window = CommonPopupWindow(
                contentView,
                140.dpToPx(App.instance),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A failure to show is swallowed. `popupWindow` is still assigned below in that case.
            runCatching {
                // Placed 115dp to the left of and 22dp below the anchor's drop-down position, so
                // the 140dp popup lines up under the icon.
                window.showAsDropDown(
                    it,
                    (-115).dpToPx(App.instance),
                    22.dpToPx(App.instance)
                )
            }
            popupWindow = window
            // Clears the field on dismiss, so row clicks after a dismiss find null and
            // `?.dismiss()` does nothing.
            window.setOnDismissListener { popupWindow = null }
        }
        // Registered last, so the `@Bus` handler can only run once `binding` and the observers are
        // set. With the sticky tag, an event posted before registration can still be delivered
        // here.
        BusUtils.register(this)
    }

    /**
     * Null or non-positive times give an empty label. Otherwise the 24-hour pattern "HH:mm" is
     * used; for example, a time at 13:05 local shows "13:05".
     */
    fun updateTime(time: Long?) {
        binding.date.text =
            if (time != null && time > 0) {
                ScreenUtils.isLandscape()
                TimeUtils.millis2String(time, "HH:mm")
            } else {
                ""
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register at the end of `initViews`, so the handler stops firing once the
        // views it touches are gone.
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshUserLogin() {
        // Re-fetches only when the default head is showing and the account reports a login. The
        // new user info then reaches the observer in `initViews`, which can replace the default
        // head.
        if (defaultHead && AccountService.getInstance().isLoggedIn()) {
            AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
        }
    }

    /**
     * Null when no popup from the "more" button is open.
     */
    var popupWindow: CommonPopupWindow? = null


    /**
     * Keeps a reference to the fragment for the whole permission request and reads its `binding`
     * when the result arrives.
     */
    class MicPermissionCallback(val fragment: StatusBarTheme2Fragment) :
        PermissionUtils.SingleCallback {
        override fun callback(
            isAllGranted: Boolean,
            granted: List<String>,
            deniedForever: List<String>,
            denied: List<String>
        ) {
            // Nothing happens when any microphone permission is denied, or when the AI service is
            // busy. Otherwise the panel is shown and listening starts with `false`.
            if (isAllGranted) {
                if (!AiService.instance.isBusy) {
                    fragment.binding.voiceLayout.showView()
                    AiService.instance.startListening2(false)
                }
            }
        }

    }
}
