/*
 * Shows the current music source app's icon and name, and opens the app selection screen when
 * tapped. The constructor fills it from MusicManager's current source. While attached to a window,
 * it registers a MusicLiveObserver on MusicManager's sourceView LiveData and removes it on detach.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import com.drarotia.launcher.service.home.HomeThemeService
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import click.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.databinding.LayoutSelectorMusicViewBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcherv4.R
import home.listeners.MusicLiveObserver
import app.util.ui.setTintColor
import app.util.PackageUtils

class MusicSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GraphicZoomConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Inflating with this as parent adds the layout's views to this view on first access, which
     * happens during init.
     */
    private val binding by lazy {
        LayoutSelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val observer = MusicLiveObserver(this, 5)

    init {
        updateSource(MusicManager.instance.source)
    }

    fun updateSource(source: String) {
        binding.apply {
            // Only theme_1 recolors the title and arrow to Gray06; other themes keep the layout's
            // colors.
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                sourceTitle.setTextColor(resources.getColor(R.color.Gray06))
                sourceArrow.setTintColor(R.color.Gray06)
            }
            sourceArrow.setImageResource(R.drawable.icon_plugin_switch_app)
            // Installed packages show their own icon and label, except the Bluetooth package,
            // which gets a fixed Bluetooth icon and label. An uninstalled QQ Music car package
            // still gets bundled QQ assets; any other uninstalled source leaves the icon and title
            // as they were.
            if (PackageUtils.isPackageInstalled(source)) {
                if(source != "com.android.bluetooth"){
                    sourceIcon.setImageDrawable(AppUtils.getAppIcon(source))
                    sourceTitle.text = AppUtils.getAppName(source)
                }else{
                    sourceIcon.setImageResource(R.drawable.ic_bluetooth_music)
                    sourceTitle.text = "蓝牙音乐"
                }
            }else if(source == "com.tencent.qqmusiccar"){
                sourceIcon.setImageResource(R.drawable.icon_qq)
                sourceTitle.text = context.getString(R.string.music_qq_title)
            }
        }
        // Re-set on every call; fast repeated taps are dropped, and key_type music is passed to
        // the plugin app selection destination.
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val data = Bundle()
            data.putString("key_type", "music")
            Router.navigateToIdFromView(
                R.id.pluginAppSelectFragment,
                data,
                it
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal in onDetachedFromWindow is what
        // ends this subscription.
        MusicManager.instance.sourceView.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.instance.sourceView.removeObserver(observer)
    }
}
