/*
 * Shows a home-screen music card for the current music source: its app icon, album cover,
 * scrolling title, play/pause and next buttons, and a toggle for the floating music plugin.
 * initViews draws an empty state first, then observes MusicManager's source and
 * QQMusicCarController's state, and both paths end in updateState, which repaints cover, title and
 * play button. The float toggle is stored under the "key_select_plugin_SHOW" preference and
 * broadcast on the bus, so updateFloatIconState retints the icon both at startup and whenever that
 * bus tag is posted.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic4x2Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R

import click.ClickGuard
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.loadImageWithDefaults
import player.isPlay
import app.util.PackageUtils

class PluginMusic4x2Fragment : BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Inflated lazily on first access; onCreateView returns its root, so every later use of
     * binding refers to the same views.
     */
    val binding by lazy {
        LayoutFragmentPluginMusic4x2Binding.inflate(layoutInflater)
    }

    /**
     * Last source applied to the card, compared against each new source from MusicManager to
     * detect a switch.
     */
    var musicSource = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun initViews() {
        val expandSize = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.icon, expandSize)
        ClickUtils.expandClickArea(binding.play, expandSize)
        ClickUtils.expandClickArea(binding.next, expandSize)

        // Selecting the title lets a marquee title scroll; posting it again on secondaryLayout
        // reapplies it after that layout's pass.
        binding.title.isSelected = true
        binding.secondaryLayout.post {
            binding.title.isSelected = true
        }

        musicSource = MusicManager.instance.source
        // Draws the empty state (default cover, empty title, not playing) before any observer
        // delivers data.
        updateState(null)
        val skinBean = SkinService.instance.currentThemeBean
        if (skinBean is Theme2Bean) {
            try {
                // Typeface follows screen orientation: landscape uses landBean, portrait uses
                // portBean, and a missing bean yields null.
                binding.title.typeface =
                    if (ScreenUtils.isLandscape()) skinBean.landBean?.fontTypeface
                    else skinBean.portBean?.fontTypeface
                val theme2ColorStr = if (ScreenUtils.isLandscape()) {
                    skinBean.landBean?.themeColor
                } else {
                    skinBean.portBean?.themeColor
                }
                val theme2Color: ColorStateList? = if (theme2ColorStr.isNullOrBlank()) {
                    null
                } else {
                    ColorStateList.valueOf(Color.parseColor(theme2ColorStr))
                }
            } catch (ignore: Throwable) {
            }
        }

        // On a real source change, an empty QQMusicUpdateState is published to stateLiveData. The
        // icon comes from an installed package's own icon, except "com.android.bluetooth", which
        // gets a bundled drawable. An uninstalled "com.tencent.qqmusiccar" still gets the bundled
        // QQ icon, and any other uninstalled source gets null.
        MusicManager.instance.sourceView.observe(viewLifecycleOwner) { source ->
            if (musicSource != source) {
                musicSource = source
                QQMusicCarController.instance.stateLiveData.value = QQMusicUpdateState()
            }
            binding.icon.loadImageWithDefaults(
                if (PackageUtils.isPackageInstalled(source)) {
                    when (source) {
                        "com.android.bluetooth" -> resources.getDrawable(R.drawable.ic_bluetooth_music)
                        else -> AppUtils.getAppIcon(source)
                    }
                } else when (source) {
                    "com.tencent.qqmusiccar" -> resources.getDrawable(R.drawable.icon_qq)
                    else -> null
                }
            ) { transform(CircleCrop()) }
            // Repaints the empty state after every source emission, including repeats of the same
            // source.
            updateState(null)
        }
        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateState(it)
        }

        with(binding) {
            // Each handler returns early when ClickGuard reports a fast repeated click.
            next.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                QQMusicCarController.instance.sendMediaControl(3)
            }

            play.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // play.isSelected mirrors state.isPlay from updateState, so the command sent
                // depends on the last drawn playing state.
                if (it.isSelected) {
                    QQMusicCarController.instance.sendMediaControl(1)
                } else {
                    QQMusicCarController.instance.sendMediaControl(0)
                }
            }

            icon.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                val bundle = Bundle()
                // The selection screen is opened with "key_type" set to "music".
                bundle.putString("key_type", "music")
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
            }

            cover.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                QQMusicCarController.launchMusicApp(it.context)
            }
            switchFloat.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // An unset preference reads as "plugin_dismiss", so the first tap stores
                // "plugin_music", and each further tap flips between the two values.
                val newType =
                    if (SPUtils.getInstance()
                            .getString("key_select_plugin_SHOW", "plugin_dismiss") != "plugin_music"
                    ) "plugin_music" else "plugin_dismiss"
                SPUtils.getInstance().put("key_select_plugin_SHOW", newType)
                BusUtils.post("key_update_plugin_show_state")
            }
            // Applies the saved toggle state once at startup, since the bus only fires on later
            // changes.
            updateFloatIconState()
        }

        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Forwards a tap on the card's background to pendingCallback, if one is set.
            pendingCallback?.invoke()
        }
    }

    /**
     * A null state is treated as an empty QQMusicUpdateState. An empty albumImgUrl falls back to
     * the theme's pluginMusicCover when it names an existing file, otherwise to icon_music_empty1.
     */
    fun updateState(s: QQMusicUpdateState?) {
        var state = s
        if (state == null) {
            state = QQMusicUpdateState()
        }
        binding.run {
            if (state.albumImgUrl.isEmpty()) {
                val skinBean = SkinService.instance.currentThemeBean
                if (skinBean is Theme2Bean) {
                    val url =
                        if (ScreenUtils.isLandscape()) skinBean.landBean?.pluginMusicCover else skinBean.portBean?.pluginMusicCover
                    if (FileUtils.isFile(url)) {
                        cover.loadImageWithDefaults(url, 50)
                    } else {
                        cover.loadImageWithDefaults(R.drawable.icon_music_empty1, 50)
                    }
                } else cover.loadImageWithDefaults(R.drawable.icon_music_empty1, 50)
            } else {
                cover.loadImageWithDefaults(state.albumImgUrl, 50)
            }

            // Setting the text only when it differs avoids resetting the title and its marquee on
            // repeated updates with the same song.
            if (state.title != title.text) {
                title.text = state.title
            }
            play.isSelected = state.isPlay
        }
    }

    /**
     * Opts in to the base fragment's event bus support, which the tagged handler below relies on.
     */
    override fun isEventBusEnabled(): Boolean = true

    @BusUtils.Bus(tag = "key_update_plugin_show_state")
    fun updatePluginShowState() {
        updateFloatIconState()
    }

    /**
     * The tint is Title01 while the preference equals "plugin_music" and Gray05 for any other
     * value, including unset.
     */
    fun updateFloatIconState() {
        val isShow =
            SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") == "plugin_music"
        val color = ColorStateList.valueOf(
            getViewColor(if (isShow) R.color.Title01 else R.color.Gray05, binding.switchFloat)
        )
        ImageViewCompat.setImageTintList(binding.switchFloat, color)
    }
}
