/*
 * A 4x1 home-screen music widget that shows the current track title, a play/pause button, the icon
 * of the selected music source app and a toggle for a floating music plugin. initViews wires
 * everything together: MusicManager.sourceView changes reset the controller state and reload the
 * icon, and QQMusicCarController.stateData updates flow into updateMusicState, which redraws the
 * title and the play button. The floating toggle writes a SharedPreferences key and posts a bus
 * tag, and updatePluginShowState receives that tag and re-tints the toggle from the stored value.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import app.util.PackageUtils
import click.ClickGuard
import app.geo.MusicStateUtils
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.loadImageWithDefaults
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic4x1Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcherv4.R

class PluginMusic4x1Fragment : BaseFragment() {

    companion object {

        const val defaultIndex = 0
    }

    /**
     * Inflated on first access, which is onCreateView, so each later access reaches the same view
     * tree.
     */
    private val binding: LayoutFragmentPluginMusic4x1Binding by lazy {
        LayoutFragmentPluginMusic4x1Binding.inflate(layoutInflater)
    }
    /**
     * Package name of the current music source, kept so the sourceView observer can tell a real
     * source change from a repeated emission.
     */
    private var musicSource = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        // Enlarges the touch area of the icon and play buttons by 12 dp, converted to pixels,
        // without changing their layout size.
        val expandSize = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.icon, expandSize)
        ClickUtils.expandClickArea(binding.play, expandSize)

        // A selected TextView is what lets a marquee-ellipsized title scroll.
        binding.title.isSelected = true
        musicSource = MusicManager.instance.source
        // Draws the empty default state before any observer has delivered a value.
        updateMusicState(null)

        // Only a Theme2 skin supplies a font for the title
        val theme2 = SkinService.instance.currentThemeBean
        if (theme2 is Theme2Bean) {
            // runCatching swallows any exception from the theme lookup or Color.parseColor, so a
            // malformed theme value leaves the default title typeface in place.
            runCatching {
                val typeface =
                    if (ScreenUtils.isLandscape()) theme2.landBean?.fontTypeface else theme2.portBean?.fontTypeface
                binding.title.typeface = typeface
                val color = if (ScreenUtils.isLandscape()) theme2.landBean?.themeColor else theme2.portBean?.themeColor
                if (!color.isNullOrBlank()) {
                    ColorStateList.valueOf(Color.parseColor(color))
                }
            }
        }

        MusicManager.instance.sourceView.observe(viewLifecycleOwner) {
            // Only a different package resets the state; writing a fresh QQMusicUpdateState clears
            // the previous source's title and playing flag.
            if (musicSource != it) {
                musicSource = it
                QQMusicCarController.instance.stateLiveData.value = QQMusicUpdateState()
            }
            binding.icon.loadImageWithDefaults(
                when {
                    // An installed package shows its own launcher icon, except the Bluetooth
                    // package, which gets a bundled drawable. The QQ Music car package gets the
                    // bundled QQ icon even when it is not installed, and any other package passes
                    // null. The icon is circle-cropped.
                    PackageUtils.isPackageInstalled(it) -> {
                        if (it == "com.android.bluetooth") resources.getDrawable(R.drawable.ic_bluetooth_music)
                        else AppUtils.getAppIcon(it)
                    }

                    it == "com.tencent.qqmusiccar" -> resources.getDrawable(R.drawable.icon_qq)
                    else -> null
                }
            ) { transform(CircleCrop()) }
            updateMusicState(null)
        }

        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateMusicState(it)
        }

        binding.play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // The selected flag mirrors the playing state from updateMusicState, so a tap
                // sends control code 1 while playing and 0 otherwise.
                if (view.isSelected) {
                    QQMusicCarController.instance.sendMediaControl(1)
                } else {
                    QQMusicCarController.instance.sendMediaControl(0)
                }
            }
        })
        binding.icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                val argument = Bundle()
                argument.putString("key_type", "music")
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, argument, view)
            }
        })
        binding.switchFloat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Flips the stored value: anything other than "plugin_music", including a missing
                // key read as "plugin_dismiss", becomes "plugin_music", and "plugin_music" becomes
                // "plugin_dismiss".
                SPUtils.getInstance().put(
                    "key_select_plugin_SHOW",
                    if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") != "plugin_music") {
                        "plugin_music"
                    } else {
                        "plugin_dismiss"
                    }
                )
                // Broadcasts the change; updatePluginShowState in this fragment listens for this
                // tag.
                BusUtils.post("key_update_plugin_show_state")
            }
        })
        // Sets the initial tint from the stored preference before any toggle happens.
        updateFloatIconState()
        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                // Root taps invoke pendingCallback only when it is non-null.
                pendingCallback?.invoke()
            }
        })
    }

    /**
     * Receives the tag posted by the floating toggle and re-reads the preference.
     */
    @BusUtils.Bus(tag = "key_update_plugin_show_state")
    fun updatePluginShowState() {
        updateFloatIconState()
    }

    private fun updateFloatIconState() {
        ImageViewCompat.setImageTintList(
            binding.switchFloat,
            ColorStateList.valueOf(
                if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") == "plugin_music") {
                    // Title01 marks the music plugin as the one shown, and Gray05 marks any other
                    // stored value.
                    getViewColor(R.color.Title01, binding.switchFloat)
                } else {
                    getViewColor(R.color.Gray05, binding.switchFloat)
                }
            )
        )
    }

    private fun updateMusicState(state: QQMusicUpdateState?) {
        // A null state is treated as a fresh default QQMusicUpdateState.
        val info = state ?: QQMusicUpdateState()
        // Assigns the text only when it differs, which skips redundant setText calls on repeated
        // updates.
        if (info.title != binding.title.text) {
            binding.title.text = info.title
        }
        // The play click handler reads this selected flag to choose its control code.
        binding.play.isSelected = MusicStateUtils.isPlaying(info)
    }
}
