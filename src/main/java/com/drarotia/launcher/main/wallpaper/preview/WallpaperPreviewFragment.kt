/*
 * A dialog fragment that previews one wallpaper and lets the user apply it. The wallpaper comes
 * from the "key_wallpaper" argument. If the account is already logged in, initViews calls
 * afterLogin directly. Otherwise it hides the container and builds a login dialog, and
 * refreshPreview is the public way to run afterLogin later. afterLogin fills in the image, label,
 * use count and the set-wallpaper panel, then wires the apply button to
 * WallpaperService.selectWallpaper. isSettingWallpaper allows only one apply at a time, and an
 * observer on the applied-wallpaper alias keeps the button text current.
 */
package com.drarotia.launcher.main.wallpaper.preview

import android.os.Bundle
import androidx.fragment.app.viewModels
import color.isCustomColorUrl
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.Wallpapger
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperPreviewBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.widgets.ProgressHelper
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import media.isVideoFile
import app.wallpaper2.WallpaperPreviewPresenter
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.showView
import click.ClickGuard
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 壁纸预览Fragment
 */
class WallpaperPreviewFragment : BaseDialogFragment() {

    /**
     * Set to true just before selectWallpaper is called and cleared in its callback; while it is
     * true, further apply clicks return early.
     */
    private var isSettingWallpaper = false // 是否正在设置壁纸

    /**
     * Assigned in initViews from rootView, so any access before initViews runs throws.
     */
    lateinit var binding: LayoutFragmentWallpaperPreviewBinding // 界面

    private val loginViewModel by viewModels<LoginViewModel>()

    override fun getLayoutId(): Int = R.layout.layout_fragment_wallpaper_preview

    override fun initViews() {
        // Paired with the unregister in onDestroyView, so the "key_fragment_finish" event can
        // reach popUpFragment only while the view exists.
        BusUtils.register(this)
        binding = LayoutFragmentWallpaperPreviewBinding.bind(rootView)
        val service = AccountService.getInstance()
        val isLoddedIn = service.isLoggedIn()
        if (isLoddedIn) {
            afterLogin()
        } else {
            // afterLogin is not run on this path, so the container stays hidden and nothing is
            // bound until refreshPreview is called.
            hideGone(binding.container)
            // Any exception from building or initialising the login dialog is only printed, and
            // the container stays hidden.
            try {
                val dialog = LoginDialogHelper(
                    requireContext(),
                    loginViewModel,
                    this,
                    WallpaperPreviewPresenter(this)
                )
                dialog.initDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Shows the preview once a login has succeeded. */
    fun refreshPreview() {
        afterLogin()
    }

    /**
     * Binds the preview UI and the apply action in one pass; the wallpaper read below is captured
     * by the click callback and the observer registered at the end.
     */
    private fun afterLogin() {
        // A tap on the root goes back, and ClickGuard drops taps that come too quickly after the
        // previous one.
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            activity?.onBackPressed()
        }

        // The as? cast turns a missing argument or one of another type into null, and most steps
        // below then skip their work or fall back.
        val wallpaper = arguments?.getSerializable("key_wallpaper") as? Wallpapger.SFWallpaper

        // 预览图片
        val wallpaperId = wallpaper?.id
        val defaultWallpaperId = WallpaperService.defaultWallpaperId
        if (wallpaperId == defaultWallpaperId) {
            // 设置默认壁纸
            val currentThemeBean = SkinService.instance.currentThemeBean
            // The three branches do the same thing but stay separate because each smart-casts to
            // its own bean type to reach landBean/portBean. Landscape takes the land background,
            // portrait takes the port one. Any other bean type gives an empty string, which fails
            // the isFile check below.
            val defaultPath = when (currentThemeBean) {
                is Theme1Bean -> {
                    if (ScreenUtils.isLandscape()) {
                        currentThemeBean?.landBean?.bg
                    } else {
                        currentThemeBean?.portBean?.bg
                    }
                }
                is Theme2Bean -> {
                    if (ScreenUtils.isLandscape()) {
                        currentThemeBean?.landBean?.bg
                    } else {
                        currentThemeBean?.portBean?.bg
                    }
                }
                is ThemeWetapBean -> {
                    if (ScreenUtils.isLandscape()) {
                        currentThemeBean?.landBean?.bg
                    } else {
                        currentThemeBean?.portBean?.bg
                    }
                }
                else -> ""
            }
            // 用的默认背景
            val theme = HomeThemeService.instance.getThemeName()
            // If the theme's path is not an existing file, a bundled drawable is chosen by theme
            // name; a theme name that matches none of the three cases loads nothing.
            if (FileUtils.isFile(defaultPath)) {
                binding.image.loadImageWithDefaults(defaultPath, 8)
            } else {
                when (theme) {
                    "theme_0" -> {
                        binding.image
                            .loadResourceId(
                                R.drawable.wallpaper_default_bg,
                                8
                            )
                    }
                    "theme_1" -> {
                        binding.image.loadResourceId(
                            R.drawable.theme1_wallpaper_default_bg,
                            8
                        )
                    }
                    "theme_we_tap" -> {
                        binding.image.loadResourceId(
                            R.drawable.theme_wetap_wallpaper_default_bg,
                            8
                        )
                    }
                }
            }
        } else {
            var overlayImageUrl = wallpaper?.image?.url
            // ！！特殊处理，视频显示支持
            overlayImageUrl?.let {
                // For a video URL, everything after the last dot is replaced, so ".../clip.mp4"
                // becomes ".../clip.jpg". A URL with no dot comes back unchanged.
                if (it.isVideoFile()) {
                    overlayImageUrl = it.replaceAfterLast(".", "jpg")
                    LogUtils.d("视频预览图片地址---$overlayImageUrl")
                }
            }
            // 壁纸预览图(缩略图作为占位图)
            var overlayPlaceHolderUrl = wallpaper?.image?.urlThumnail
            // Loads the full image, with the thumbnail URL passed as the placeholder shown while
            // it loads.
            binding.image.loadImageWithDefaults(
                overlayImageUrl,
                8,
                overlayPlaceHolderUrl
            )

            // 壁纸所有者头像与发布信息
            val user = wallpaper?.user
            // The avatar and the credit line are set only when the nickname is non-empty;
            // otherwise tvName keeps whatever text the layout gives it.
            if (user != null) {
                if (!user.nickname.isNullOrEmpty()) {
                    binding.imAvatar.loadImageWithDefaults(
                        user.avatar,
                        configure = { transform(CircleCrop()) }
                    )
                    val text = "来自" + user.nickname + "的投稿"
                    binding.tvName.text = text
                }
            }
        }
        // 预览壁纸  动态标签
        if (wallpaper != null) {
            // Video wallpapers show the dynamic label unless the string resource is empty.
            // Non-video wallpapers end with the label hidden.
            if (wallpaper.image?.url.isVideoFile()) {
                val text = binding.label.resources.getString(R.string.dynamic_wallpaper)
                if (text.isNullOrEmpty()) {
                    hideGone(binding.label)
                } else {
                    binding.label.text = text
                    binding.label.setBackgroundCompatResource(R.drawable.ic_preview_label_dynamic)
                    binding.label.showView()
                }
            } else {
                val text: String? = null
                if (text.isNullOrEmpty()) {
                    hideGone(binding.label)
                } else {
                    binding.label.text = text
                    binding.label.setBackgroundCompatResource(-1)
                    binding.label.showView()
                }
            }
        }

        // 预览壁纸  使用人数
        // 使用人数，超过一万时以万(W)为单位保留两位小数
        val subtitleText: String = runCatching {
            // Example: useCount 8000 is shown as "8000". 12345 becomes 1.2345, rounded half-up to
            // 1.23, shown as "1.23W". 15000 gives "1.5W" because the Double drops the trailing
            // zero. Null, zero or negative counts, and any exception while formatting, give "".
            if (wallpaper?.useCount != null && wallpaper.useCount > 0) {
                if (wallpaper.useCount <= 10000) {
                    binding.num.context.getString(
                        R.string.wallpaper_population_uses,
                        wallpaper.useCount.toString()
                    )
                } else {
                    val divide = wallpaper.useCount.toDouble() / 10000
                    val df = BigDecimal(divide).setScale(2, RoundingMode.HALF_UP)
                    val ivd = df.toDouble()
                    binding.num.context.getString(
                        R.string.wallpaper_population_uses,
                        "${ivd}W"
                    )
                }
            } else {
                ""
            }
        }.getOrDefault("")

        // num is only ever shown here, never hidden, so with empty text it keeps its layout
        // visibility.
        if (subtitleText.isNotEmpty()) {
            binding.num.text = subtitleText
            binding.num.showView()
        }

        // 设置壁纸  功能区
        val url = wallpaper?.image?.url
        // The panel state is set only when both the wallpaper and its URL exist. isCurrent
        // compares the applied alias id with this wallpaper's id, and the light/dark selection
        // mirrors wallpaper.darkMode.
        if (wallpaper != null && url != null) {
            val currentAlias =
                WallpaperService.instance.currentWallpaperAlias.value?.item?.id // 当前应用的壁纸id
            // 当前壁纸是否已应用
            val applyEnabled = currentAlias == wallpaper.id
            val darkMode = wallpaper.darkMode // 壁纸暗黑模式
            val setView = binding.setWallpaperView
            setView.isCurrent = applyEnabled
            setView.darkMode = darkMode
            if (darkMode) {
                setView.binding?.light?.isSelected = false
                setView.binding?.dark?.isSelected = true
            } else {
                setView.binding?.light?.isSelected = true
                setView.binding?.dark?.isSelected = false
            }
            binding.setWallpaperView.setCustomColorEnable(url.isCustomColorUrl()) // 能否开启调色功能
        }
        binding.setWallpaperView.setWallpaperButtonClick { isPayDragon, modeDark ->
            // 更新壁纸
            var hasPriceChanged = false
            // With this flag, a changed dark mode counts as a change. This lets the
            // already-applied wallpaper be set again in the other mode. The mode is written onto
            // a copy of the wallpaper before the null check below.
            if (isPayDragon) {
                hasPriceChanged = wallpaper?.darkMode != modeDark
            }
            // This local shadows the captured wallpaper. With the flag off, the original object is
            // used as is.
            val wallpaper = if (isPayDragon) wallpaper?.toBuilder()?.setDarkMode(modeDark)?.build() else wallpaper
            if (wallpaper == null) {
                return@setWallpaperButtonClick
            }
            val currentSelectedId = wallpaper.id
            val alias = WallpaperService.instance.currentWallpaperAlias.value?.item?.id
            // Example: this wallpaper is already applied and the mode is unchanged, so the click
            // does nothing. With the flag on and modeDark different from the stored mode, it goes
            // ahead and reapplies.
            if (alias == currentSelectedId && !hasPriceChanged) {
                return@setWallpaperButtonClick
            }
            // The flag is set before the asynchronous call, so taps made while the progress dialog
            // is up are ignored.
            if (isSettingWallpaper) {
                return@setWallpaperButtonClick
            }
            isSettingWallpaper = true
            AppLogService.instance.actionInfo.log("type_wallpaper_center",
                "开始设置壁纸--${wallpaper.id} | ${wallpaper.image.url}")
            LogUtils.d("开始设置壁纸--${wallpaper.id} | ${wallpaper.image.url}")
            val mProgressHelper = ProgressHelper(context)
            mProgressHelper.dialog.setMessage(getString(R.string.wallpaper_select_process))
            mProgressHelper.show()
            // The callback runs once with the outcome. Dismissing the progress dialog is wrapped
            // in runCatching, so an exception there does not stop the rest of the handling.
            WallpaperService.instance.selectWallpaper(requireContext(), wallpaper) { isSuccess ->
                runCatching {
                    mProgressHelper.dialog.dismiss()
                }
                if (isSuccess) {
                    // On success the user leaves the preview, the loop type is reset to 0, and any
                    // enabled timed rotation is switched off, with "key_cancel_loop" posted for
                    // listeners.
                    ToastUtils.showShort(R.string.wallpaper_select_success)
                    activity?.onBackPressed()
                    AppLogService.instance.actionInfo.log("type_wallpaper_center","设置壁纸成功")
                    // 重置壁纸轮换类型
                    SPUtils.getInstance().put("key_loop_type", 0)

                    // 停止下次定时切换
                    if (WallpaperService.instance.loopEnabled) {
                        WallpaperService.instance.loopEnabled = false
                        BusUtils.post("key_cancel_loop")
                    }
                } else {
                    ToastUtils.showShort(R.string.wallpaper_select_fatal)
                    AppLogService.instance.actionInfo.log("type_wallpaper_center","设置壁纸失败！！")
                }

                // Cleared on both success and failure, so the user can try again after a failed
                // apply.
                isSettingWallpaper = false
            }
        }
        // Sets the initial button text. The observer then repeats this each time the applied
        // wallpaper changes, and it stops with viewLifecycleOwner.
        updateWallpaperButton(wallpaper)

        WallpaperService.instance.currentWallpaperAlias.observe(viewLifecycleOwner) {
            updateWallpaperButton(wallpaper)
        }
    }

    /**
     * Shows the "used" text only when a wallpaper exists and its id equals the applied alias id;
     * otherwise it shows the submit text.
     */
    private fun updateWallpaperButton(wallpaper: Wallpapger.SFWallpaper?) {
        // 设置壁纸按钮
        val currentVisibleId = wallpaper?.id
        val alias = WallpaperService.instance.currentWallpaperAlias.value?.item?.id
        if (wallpaper != null && alias == currentVisibleId) {
            binding.setWallpaperView.setWallpaperButtonText(getString(R.string.wallpaper_submit_used))
        } else {
            binding.setWallpaperView.setWallpaperButtonText(getString(R.string.wallpaper_submit))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("WallpaperPreviewFragment  onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initViews, so bus events stop reaching this fragment once
        // its view is gone.
        BusUtils.unregister(this)
    }

    /**
     * Any post of "key_fragment_finish" while this fragment is registered dismisses it.
     */
    @BusUtils.Bus(tag = "key_fragment_finish")
    fun popUpFragment() {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume__")
    }
}
