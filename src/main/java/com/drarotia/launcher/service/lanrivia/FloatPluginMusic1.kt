/*
 * A floating view shows scrolling lyrics, a music-source icon and playback buttons, and can be
 * dragged around the screen. While the view is attached, it listens to three LiveData sources: the
 * source package from MusicManager, playback state from QQMusicCarController, and a map of lyrics
 * keyed by song title from LyricManager. Each update passes through updatePlaybackState or
 * updateLyrics and then into the binding. The drag lock and the visibility of the controls are
 * saved in SPUtils, so they survive when the view is recreated.
 */
package com.drarotia.launcher.service.lanrivia

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.PackageUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutFloatPluginMusic1Binding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcherv4.R
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.geo.MusicStateUtils.isPlaying
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.loadResourceId
import app.util.ui.showView

/**
 * 插件音乐：QQ音乐/蓝牙音乐
 */
class FloatPluginMusic1(
    context: FragmentActivity,
) : GraphicZoomConstraintLayout(context, null) {

    /**
     * The last title and position sent to the lyrics view; updatePlaybackState compares new states
     * against them to decide whether to move the lyrics.
     */
    private var lastTitle: String = ""
    private var lastLyricTime: Int = 0

    private val binding = LayoutFloatPluginMusic1Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_float_plugin_music1, this, true)
    )

    val items = ArrayList<DisplayItem>()

    /**
     * Resolves to "FloatPluginMusic1KEY_ENABLE_DRAG_MOVE". A missing value reads as true, so
     * dragging is on until the user locks it.
     */
    private val dragMoveKey = "${FloatPluginMusic1::class.simpleName}KEY_ENABLE_DRAG_MOVE"

    init {
        binding.pluginIcon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Opens the plugin app selection screen with key_type "music", using the tapped view
            // as the navigation origin.
            Router.navigateToIdFromView(
                R.id.pluginAppSelectFragment,
                Bundle().apply { putString("key_type", "music") },
                it
            )
        }

        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // isSelected is set from isPlaying in updatePlaybackState, so the command code sent
            // here depends on the last observed playback state.
            if (it.isSelected)
                QQMusicCarController.instance.sendMediaControl(1)
            else
                QQMusicCarController.instance.sendMediaControl(0)
        }
        binding.up.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(2)
        }
        binding.next.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
        }

        binding.ivCancel.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            hideControls()
        }

        binding.lyrics.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            LogUtils.d("lyrics___click event___")
            showControls()
        }

        binding.lock.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Flips the stored flag first, so updateDragLock reads the new value and applies it.
            val enable = SPUtils.getInstance().getBoolean(dragMoveKey, true)
            SPUtils.getInstance().put(dragMoveKey, !enable)
            updateDragLock()
        }
    }

    /**
     * When enabled, both the root and the lyrics view pass touches to LanriViaWindow.instance. The
     * lyrics view needs its own listener because it also handles clicks. Clearing both listeners
     * leaves the window fixed.
     */
    private fun updateDragLock() {
        val enable = SPUtils.getInstance().getBoolean(dragMoveKey, true)
        if (enable) {
            binding.lock.loadResourceId(R.drawable.icon_float_music_unlock)
            setOnTouchListener(LanriViaWindow.instance)
            binding.lyrics.setOnTouchListener(LanriViaWindow.instance)
        } else {
            binding.lock.loadResourceId(R.drawable.icon_float_music_lock)
            setOnTouchListener(null)
            binding.lyrics.setOnTouchListener(null)
        }
    }


    /**
     * An installed package other than Bluetooth gets its own app icon, and Bluetooth gets the
     * bundled Bluetooth icon. The one named package that is not installed still gets a bundled
     * icon. Any other uninstalled package yields null, which clears the icon.
     */
    fun updateMusicSource(curPkgName: String) {
        Log.d("mira", "updateMusicSource: ------------>curPkgName=" + curPkgName)
        // the app name is looked up but only the icon is shown
        val pluginIconDrawable = if (PackageUtils.isPackageInstalled(curPkgName)) {
            if (curPkgName != "com.android.bluetooth") {
                AppUtils.getAppName(curPkgName)
                AppUtils.getAppIcon(curPkgName)
            } else {
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            }
        } else {
            if (curPkgName == "com.tencent.qqmusiccar") {
                resources.getString(R.string.music_qq_title)
                resources.getDrawable(R.drawable.icon_qq)
            } else {
                null
            }
        }
        Log.d("mira", "updateMusicSource: -------pluginIconDrawable=" + pluginIconDrawable)
        binding.pluginIcon.setImageDrawable(pluginIconDrawable)
    }

    /**
     * Clears the lyrics before showing the new source's icon, so lines from the previous player
     * don't stay on screen.
     */
    private val musicSourceObserver = Observer<String> {
        Log.d("mira", "MusicManager.instance.curPkgName: --------->it=" + it)
        updateLyrics(null, null)
        updateMusicSource(it)
    }
    private val qqMusicStateObserver = Observer<QQMusicUpdateState> {
        updatePlaybackState(it)
    }
    private val lyricObserver = Observer<Map<String, LyricData?>> {
        // The lyric map is keyed by song title; the current state's title picks the lyric.
        val state = QQMusicCarController.instance.stateData.value
        updateLyrics(state, it[state?.title ?: ""])
    }

    /**
     * Lines are set only when both a state and sentences exist; otherwise the list is emptied.
     * Each sentence becomes a LyricLine at its fromTime, and null content becomes empty text. The
     * jump to curTime passes true here, while updates during playback pass false.
     */
    fun updateLyrics(state: QQMusicUpdateState?, it: LyricData?) {
        val lyricList = it?.sentences
        if (state != null && lyricList != null) {
            binding.lyrics.lyrics =
                lyricList.map { LyricLine(it.fromTime, it.content ?: "") }
            binding.lyrics.updateTime(state.curTime, true)
        } else {
            binding.lyrics.lyrics = arrayListOf()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Draws once from the current value, so the view isn't blank before the first observer
        // callback.
        updatePlaybackState(QQMusicCarController.instance.stateData.value)
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true))
            showControls()
        else
            hideControls()

        updateDragLock()

        // The observers are registered only when the context is a LifecycleOwner. The source
        // observer follows that lifecycle, while the other two use observeForever and stay active
        // until onDetachedFromWindow removes them.
        if (context is LifecycleOwner) {
            MusicManager.instance.sourceView.observe(
                context as LifecycleOwner,
                musicSourceObserver
            )

            QQMusicCarController.instance
                .stateData.observeForever(qqMusicStateObserver)

            LyricManager.instance.lyricLiveData.observeForever(
                lyricObserver
            )
        }
    }

    fun updatePlaybackState(curState: QQMusicUpdateState?) {
        // A null state is replaced with a default instance, so the buttons and icon still render.
        val state = curState ?: QQMusicUpdateState()
        binding.apply {
            val curPkgName: String = MusicManager.instance.source
            // The source icon is refreshed on every playback update as well as when the source
            // changes.
            updateMusicSource(curPkgName)
            if (isPlaying(state = state)) {
                // Forward progress always moves the lyrics. A backward jump moves them only if it
                // is larger than 1000. For example, with lastLyricTime 5000, a curTime of 4500
                // (difference -500) is ignored, but 3500 (difference -1500) is applied.
                if (state.title == lastTitle && (state.curTime >= lastLyricTime || state.curTime - lastLyricTime < -1000)) {
                    binding.lyrics.updateTime(state.curTime, false)
                    lastTitle = state.title
                    lastLyricTime = state.curTime
                } else if (state.title != lastTitle) {
                    binding.lyrics.updateTime(state.curTime, false)
                    lastTitle = state.title
                    lastLyricTime = 0
                }
            }

            // This runs whether or not the state is playing, so the button also shows the paused
            // state.
            play.isSelected = isPlaying(state)

            refreshState(state)
        }
    }

    // the values are read here but not shown by this view
    private fun refreshState(
        state: QQMusicUpdateState,
    ) {
        state.albumImgUrl
        state.title
        isPlaying(state)
        playStatusOf(state)
    }

    /**
     * Removes all three observers registered in onAttachedToWindow. This matters for the two
     * observeForever ones, which would otherwise outlive the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("mira", "onDetachedFromWindow: --------->")
        MusicManager.instance.sourceView.removeObserver(musicSourceObserver)
        QQMusicCarController.instance.stateData.removeObserver(
            qqMusicStateObserver
        )
        LyricManager.instance.lyricLiveData.removeObserver(lyricObserver)
    }

    /**
     * Swaps to the transparent background, hides the bottom bar and the cancel button, and saves
     * false so onAttachedToWindow restores the hidden state.
     */
    private fun hideControls() = with(binding) {
        root.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg_transparent)
        lvBottom.hideGone()
        ivCancel.hideGone()
        SPUtils.getInstance().put("key_lyric_show_state", false)
    }

    /**
     * The reverse of hideControls: opaque background, visible controls, and true saved for the
     * next attach.
     */
    private fun showControls() = with(binding) {
        root.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg)
        lvBottom.showView()
        ivCancel.showView()
        SPUtils.getInstance().put("key_lyric_show_state", true)
    }
}
