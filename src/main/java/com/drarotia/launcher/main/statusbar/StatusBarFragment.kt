/*
 * Shows a status-bar strip with an avatar image and a date-and-time label, and rebuilds its layout
 * whenever the status-bar UI state changes between two arrangements. initViews creates both views
 * once, then moves them into a new GraphicZoomLinearLayout on each state emission. When the state
 * is true the avatar comes first at the start; when it is false the row is end-aligned with the
 * time first. The label follows the system time LiveData and the avatar follows the account user
 * info. defaultAvatar is shared with the sticky bus handler, which refetches user info when the
 * network comes back, and the BusUtils registration in initViews is undone in onDestroyView.
 */
package com.drarotia.launcher.main.statusbar

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarSimpleBinding
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.main.FeatureFlags
import click.ClickGuard
import app.files.BudingSwitch
import app.util.ui.getViewColor
import app.util.ui.hideGone
import app.util.ui.loadResourceId
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.showView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 简单状态栏Ui
 */
class StatusBarFragment : BaseFragment() {

    companion object {
        const val defaultValue = 0
    }

    private lateinit var binding: LayoutFragmentStatusBarSimpleBinding
    private lateinit var headView: ImageView
    private lateinit var timeView: DarkModeTextView

    /**
     * True while the placeholder drawable is shown instead of a real avatar; refreshUserLogin
     * checks it before asking for a refetch.
     */
    private var defaultAvatar: Boolean = false

    override fun getLayoutId() = R.layout.layout_fragment_status_bar_simple

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a switch change made elsewhere takes effect when the user
        // returns to this screen.
        if (BudingSwitch.dateTimeBarEnabled) {
            timeView.showView()
        } else {
            timeView.hideGone()
        }
    }

    override fun initViews() {
        binding = LayoutFragmentStatusBarSimpleBinding.bind(rootView)

        // headView and timeView are made once and moved between rebuilt layouts instead of being
        // recreated.
        headView = ImageView(context).apply {
            loadResourceId(R.drawable.shape_icon_add, 0)
        }

        timeView = DarkModeTextView(requireContext(), null).apply {
            textSize = 22f
            setTextColor(R.color.SF_Color02.getViewColor(this))
        }

        /**
         * 配置相关通知
         */
        StatusBarUiService.getInstance().uiStateLive.observe(viewLifecycleOwner) {
            binding.contentLayout.apply container@{
                // Both views share the previous inner layout as parent, so clearing it detaches
                // both; addView below would throw if a view still had a parent.
                headView.apply {
                    (parent as LinearLayout?)?.removeAllViews()
                }
                removeAllViews()
                // True puts the avatar first with a 23 start margin and the time 18 after it;
                // false reverses the order and aligns the row to the end.
                if (it) {
                    GraphicZoomLinearLayout(context, null).apply layout@{
                        gravity = Gravity.CENTER_VERTICAL
                        this.addView(headView, LinearLayout.LayoutParams(
                            31.pxForView(this),
                            31.pxForView(this)
                        ).apply { leftMargin = 23.pxForView(this@layout) }
                        )
                        this.addView(timeView, LinearLayout.LayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        ).apply { leftMargin = 18.pxForView(this@layout) }
                        )
                        // Row height is 42 through scaleForView when switchDpiScale is on,
                        // otherwise 52 through pxForView; the false branch uses the same rule.
                        this@container.addView(
                            this,
                            LinearLayout.LayoutParams(
                                MATCH_PARENT,
                                if (UISwitch.switchDpiScale) 42.scaleForView(this@container) else 52.pxForView(this@container)
                            )
                        )
                    }
                } else {
                    GraphicZoomLinearLayout(context, null).apply layout@{
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                        this.addView(
                            timeView,
                            LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            ).apply { rightMargin = 14.pxForView(this@layout) }
                        )
                        this.addView(headView, LinearLayout.LayoutParams(
                            31.pxForView(this),
                            31.pxForView(this)
                        ).apply { rightMargin = 18.pxForView(this@layout) }
                        )
                        this@container.addView(
                            this,
                            if (UISwitch.switchDpiScale) LinearLayout.LayoutParams(
                                MATCH_PARENT,
                                42.scaleForView(this@container)
                            ) else LinearLayout.LayoutParams(
                                MATCH_PARENT,
                                52.pxForView(this@container)
                            )
                        )
                    }
                }
            }
        }

        // Sets the label straight away from the current value, so it is filled before the observer
        // first delivers.
        SystemService.instance.timeService.currentTime.value?.let {
            updateTime(it)
        }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }

        timeView.setOnClickListener {
            // 忽略过快的重复点击
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Posts PluginNotify.Time on the "plugin" tag unless mapMode is 2; in that case it
            // posts only when ignoreMapMode is set.
            if (FloatAmapController.instance.mapMode != 2 || FeatureFlags.ignoreMapMode)
                BusUtils.post("plugin", PluginNotify.Time)
        }

        AccountService.getInstance().userInfo.observe(viewLifecycleOwner) {
            // A null user or an empty avatar URL falls back to the default drawable; both paths
            // crop to a circle.
            if (it != null && it.avatar.isNotEmpty()) {
                defaultAvatar = false
                headView.loadImageWithDefaults(it.avatar) {
                    transform(CircleCrop())
                }
            } else {
                defaultAvatar = true
                headView.loadResourceId(R.drawable.icon_default_head_home) {
                    transform(CircleCrop())
                }
            }
            // Runs on every emission and widens the avatar's touch area by 14 on each side.
            ClickUtils.expandClickArea(headView, 14.pxForView(headView))
        }

        headView.setOnClickListener {
            // 忽略过快的重复点击
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openRouterFromView(it, "drarotia://launcher/login")
        }

        BusUtils.register(this)
    }

    /**
     * 状态栏时间更新
     */
    private fun updateTime(it: Long?) {
        // Builds "M月d日 EEEE HH:mm" with Chinese weekday names; for example, a Monday, 5 March at
        // 14:07 gives "3月5日 星期一 14:07". A null or non-positive time gives an empty label. If
        // weekday formatting throws, only the date and time remain, separated by two spaces.
        timeView.text =
            it?.let {
                App.instance
                if (it > 0L) {
                    "${TimeUtils.millis2String(it, "M月d日")} ${
                        try {
                            SimpleDateFormat("EEEE", Locale.CHINA).format(Date(it))
                        } catch (ex: Throwable) {
                            ""
                        }
                    } ${TimeUtils.millis2String(it, "HH:mm")}"
                } else ""
            } ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initViews, so the bus handler stops running once the view
        // is gone.
        BusUtils.unregister(this)
    }

    //有网络强制刷新一次状态
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshUserLogin() {
        // Because the tag is sticky, this can also run as soon as the fragment registers. It
        // fetches only when the placeholder is shown and a user is logged in.
        if (defaultAvatar && AccountService.getInstance().isLoggedIn()) {
            AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
        }
    }
}
