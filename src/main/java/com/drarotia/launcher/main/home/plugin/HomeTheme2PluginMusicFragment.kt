/*
 * Renders a home-screen music card with a cover, title, artist, progress bar, transport buttons, a
 * source icon and a floating-window toggle. The source package from MusicManager.sourceView and
 * the playback state from QQMusicCarController.stateData both end in updateMusicState, which
 * redraws the card. Wallpaper LiveData drives the progress track tint and the toggle tint.
 * Theme2Bean supplies a font, an accent colour and a fallback cover, each picked by orientation.
 * Button taps send numeric codes to QQMusicCarController, and the toggle flips a SharedPreferences
 * flag and posts a bus event.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2PluginMusicBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import ext.isPlaying
import app.util.ui.dpToPx
import app.util.ui.getColor
import app.util.ui.getViewColor
import app.util.ui.loadDrawable
import app.util.ui.loadImage
import app.util.ui.loadImageWithDefaults
import util.formatMinutes
import app.util.isPackageInstalled

class HomeTheme2PluginMusicFragment : BaseFragment() {

    companion object {

        const val REQUEST_CODE = 0

    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme2_plugin_music

    /**
     * Inflated lazily on first access, and onCreateView returns its root, so every later binding
     * access refers to the views actually on screen.
     */
    val binding by lazy { LayoutFragmentHomeTheme2PluginMusicBinding.inflate(layoutInflater) }

    /**
     * Holds the last source package seen, so the sourceView observer can tell a real source change
     * from a repeated emission.
     */
    var currentPackage = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun initViews() {
        // Widens the hit area of the small icon and transport buttons by 12dp, converted to
        // pixels, without changing their drawn size.
        val expandSize = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.icon, expandSize)
        ClickUtils.expandClickArea(binding.pre, expandSize)
        ClickUtils.expandClickArea(binding.play, expandSize)
        ClickUtils.expandClickArea(binding.next, expandSize)

        // A selected TextView can run a marquee ellipsize without focus, so long titles and
        // artists can scroll.
        binding.title.isSelected = true
        binding.desc.isSelected = true
        binding.progress.setOnTouchListener { _, _ ->
            // consume touches so the seek bar can't be dragged
            true
        }

        // Seeding the source before the observer attaches means a first emission of the same
        // package does not count as a change and does not reset the player state; the empty render
        // shows placeholders until real data arrives.
        currentPackage = MusicManager.instance.source
        updateMusicState(null)

        val themeBean = SkinService.instance.currentThemeBean
        if (themeBean is Theme2Bean) {
            // Fonts are applied first, so if Color.parseColor throws on a malformed colour, only
            // the progress tint is skipped and the exception is swallowed here.
            runCatching {
                val fontTypeface = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.fontTypeface
                } else {
                    themeBean.portBean?.fontTypeface
                }
                binding.title.typeface = fontTypeface
                binding.desc.typeface = fontTypeface
                binding.currentTime.typeface = fontTypeface
                binding.totalTime.typeface = fontTypeface

                val themeColor = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.themeColor
                } else {
                    themeBean.portBean?.themeColor
                }
                // A null or blank theme colour leaves the progress bar with its default tint.
                if (!themeColor.isNullOrBlank()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.progress.progressTintList =
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    themeColor
                                )
                            )
                    }
                }
            }
        }

        MusicManager.instance.sourceView.observe(viewLifecycleOwner, Observer { source ->
            if (currentPackage != source) {
                currentPackage = source
                // the music source changed: clear the previous player's state
                QQMusicCarController.instance.stateLiveData.value = QQMusicUpdateState()
            }
            // Icon choice: the installed com.android.bluetooth package gets the bundled Bluetooth
            // icon, and any other installed source gets its launcher icon. If the source is not
            // installed, com.tencent.qqmusiccar gets the bundled QQ icon and anything else gets
            // null. Whichever drawable is chosen is circle-cropped.
            binding.icon.loadDrawable(
                when {
                    source.isPackageInstalled() -> {
                        when (source) {
                            "com.android.bluetooth" -> resources.getDrawable(
                                R.drawable.ic_bluetooth_music)
                            else -> AppUtils.getAppIcon(source)
                        }
                    }
                    else -> {
                        when (source) {
                            "com.tencent.qqmusiccar" -> resources.getDrawable(
                                R.drawable.icon_qq)
                            else -> null
                        }
                    }
                }
            ) { transform(CircleCrop()) }
            // Runs on every emission, including an unchanged source, so the card shows the empty
            // state until the next playback update arrives.
            updateMusicState(null)
        })
        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner, Observer {
            updateMusicState(it)
        })

        WallpaperService.instance.currentWallpaperAlias.observe(viewLifecycleOwner, Observer {
            // Both wallpaper observers feed the same two methods, so whichever of them emits last
            // decides the tints.
            val isWhiteOrLightWp = it.item.darkMode
            updateProgressBackground(isWhiteOrLightWp)
            updateFloatIconState(isWhiteOrLightWp)
        })

        WallpaperService.instance.loopStateLiveData.observe(viewLifecycleOwner, Observer {
            updateProgressBackground(it)
            updateFloatIconState(it)
        })

        binding.next.setOnClickListener {
            // ClickGuard drops rapid repeat taps so a double tap does not send two commands.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
        }
        binding.pre.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(2)
        }
        binding.play.setOnClickListener { v ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The play button's selection mirrors isPlaying from updateMusicState, so a selected
            // button sends 1 and an unselected one sends 0.
            if (v.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }
        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val bundle = Bundle()
            // Opens the app picker with key_type set to music so the user can choose the music
            // source; the tapped view is passed for navigation.
            bundle.putString("key_type", "music")
            Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
        }
        binding.cover.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.launchMusicApp(it.context)
        }
        binding.switchFloat.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // An unset flag reads as false, so the first tap stores true.
            val isShow = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
            SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", !isShow)
            BusUtils.post("KEY_UPDATE_FLOAT_MUSIC_SHOW_STATE")
            // With wallpaper looping off, the current wallpaper's darkMode is used; with it on,
            // the loop state is used. If either value is null the handler returns after the flag
            // has already flipped and the event was posted, leaving the icon tint stale.
            val darkMode = when {
                !WallpaperService.instance.loopEnabled -> {
                    val wallpaper = WallpaperService.instance.currentWallpaperAlias.value ?: return@setOnClickListener
                    wallpaper.item?.darkMode ?: return@setOnClickListener
                }
                else -> {
                    WallpaperService.instance.loopStateLiveData.value ?: return@setOnClickListener
                }
            }
            updateFloatIconState(darkMode)
        }
    }

    fun updateMusicState(newState: QQMusicUpdateState?) {
        // A null state becomes a default QQMusicUpdateState, so callers can pass null to clear the
        // card.
        val curState = newState ?: QQMusicUpdateState()
        // Cover priority is the album URL, then the theme's cover file for the current
        // orientation, then icon_music_empty; a missing theme, a null path or a path that is not a
        // file all fall through to the bundled icon.
        if (curState.albumImgUrl.isNotEmpty()) {
            binding.cover.loadImageWithDefaults(curState.albumImgUrl, 12)
        } else {
            val themeBean = SkinService.instance.currentThemeBean as? Theme2Bean
            if (themeBean != null) {
                val bitmapPath = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.pluginMusicCover
                } else {
                    themeBean.portBean?.pluginMusicCover
                }

                when {
                    FileUtils.isFile(bitmapPath) -> {
                        binding.cover.loadImageWithDefaults(bitmapPath, 12)
                    }
                    else -> {
                        binding.cover.loadDrawable(binding.cover.context.getDrawable(R.drawable.icon_music_empty), 12)
                    }
                }
            } else {
                binding.cover.loadDrawable(binding.cover.context.getDrawable(R.drawable.icon_music_empty), 12)
            }
        }
        // Text is only reassigned when it differs, so frequent progress updates do not keep
        // resetting the title and artist views.
        if (curState.title != binding.title.text) {
            binding.title.text = curState.title
        }
        // Only the first artist's singer is shown; an empty list, a null singer or an empty singer
        // yields null, which clears the line.
        val artist = curState.artist.getOrNull(0)?.singer?.takeIf { !it.isNullOrEmpty() }
        if (artist != binding.desc.text) {
            binding.desc.text = artist
        }

        // The max is set before the progress because ProgressBar clamps progress to the current
        // max; with an old max of 0, a curTime of 60000 would otherwise clamp to 0.
        binding.progress.max = curState.totalTime
        binding.progress.progress = curState.curTime

        // Both times are divided by 1000 before formatting, so a curTime of 125000 passes 125 to
        // formatMinutes.
        binding.currentTime.text = curState.curTime.div(1000).formatMinutes()
        binding.totalTime.text = curState.totalTime.div(1000).formatMinutes()
        binding.play.isSelected = curState.isPlaying()
    }

    fun updateProgressBackground(isWhiteOrLightWp: Boolean) {
        // Below API 21 the track keeps its layout tint; a light wallpaper uses the Gray05_30
        // colour and a dark one uses Dark01_30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.progress.progressBackgroundTintList = ColorStateList.valueOf(
                if (isWhiteOrLightWp) {
                    getColor(R.color.Gray05_30, requireContext())
                } else {
                    getColor(R.color.Dark01_30, requireContext())
                }
            )
        }
    }

    fun updateFloatIconState(isWhiteOrLightWp: Boolean) {
        val isShow = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE")
        // When the floating window is shown, the tint is the theme colour for the current
        // orientation, falling back to Title01 if the theme is not a Theme2Bean or the colour is
        // blank or unparsable. When hidden, the tint follows the wallpaper: Gray05 on a light one
        // and Dark01 otherwise.
        val tintColor = if (isShow) {
            val themeBean = SkinService.instance.currentThemeBean as? Theme2Bean
            if (themeBean != null) {
                val themeColor = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.themeColor
                } else {
                    themeBean.portBean?.themeColor
                }
                if (themeColor.isNullOrBlank()) {
                    getViewColor(R.color.Title01, binding.switchFloat)
                } else {
                    runCatching { Color.parseColor(themeColor) }
                        .getOrElse { getViewColor(R.color.Title01, binding.switchFloat) }
                }
            } else {
                getViewColor(R.color.Title01, binding.switchFloat)
            }
        } else {
            when {
                isWhiteOrLightWp -> getViewColor(R.color.Gray05, binding.switchFloat)
                else -> getViewColor(R.color.Dark01, binding.switchFloat)
            }
        }
        ImageViewCompat.setImageTintList(binding.switchFloat, ColorStateList.valueOf(tintColor))
    }

}
