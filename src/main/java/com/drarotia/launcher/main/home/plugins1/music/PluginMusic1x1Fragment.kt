/*
 * Shows a 1x1 music widget whose cover image follows the music player's state. initViews records
 * the current source, draws a fallback cover, then redraws through updateCover whenever the source
 * or the QQMusicCarController state emits. updateCover uses the album image URL if there is one,
 * otherwise the current Theme2Bean's cover file for the screen orientation, otherwise a bundled
 * icon. Tapping the cover opens the music app, while tapping the root runs pendingCallback.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic1x1Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

import app.util.ui.loadImage

import click.ClickGuard

import com.drarotia.launcherv4.R

/**
 * 音乐-1x1
 */
class PluginMusic1x1Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Compared against each sourceView emission so the playback state is reset only when the
     * source really changes.
     */
    private var currentSource = ""

    /**
     * Inflated once and reused, so onCreateView ignores its inflater and returns the same root
     * each time.
     */
    private val binding by lazy { LayoutFragmentPluginMusic1x1Binding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        currentSource = MusicManager.instance.source

        // Draws the fallback cover before either observer has delivered a value.
        updateCover(null)
        MusicManager.instance.sourceView.observe(viewLifecycleOwner) {
            // Source changed: reset the displayed playback state
            if (currentSource != it) {
                currentSource = it
                QQMusicCarController.instance.stateLiveData.value = QQMusicUpdateState()
            }
            updateCover(null)
        }
        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateCover(it)
        }

        binding.run {
            cover.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener

                QQMusicCarController.launchMusicApp(it.context)
            }
            root.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener

                // When pendingCallback is null, the tap does nothing.
                pendingCallback?.invoke()
            }
        }
    }

    fun updateCover(update: QQMusicUpdateState?) {
        // A null update becomes a default-constructed state.
        val state = update ?: QQMusicUpdateState()
        binding.run {
            if (state.albumImgUrl.isEmpty()) {
                // No album art: fall back to the skin's cover, or the default icon
                val theme = SkinService.instance.currentThemeBean
                if (theme !is Theme2Bean) {
                    cover.loadImage(R.drawable.icon_music_empty1, 50)
                    return
                }

                // A missing landBean or portBean makes data null here.
                val data = if (ScreenUtils.isLandscape()) {
                    theme.landBean?.pluginMusicCover
                } else {
                    theme.portBean?.pluginMusicCover
                }

                // A null path, or one that is not an existing regular file, falls back to the
                // default icon.
                if (!FileUtils.isFile(data)) {
                    cover.loadImage(R.drawable.icon_music_empty1, 50)
                    return
                }

                cover.loadImage(data, 50)
                return
            }
            cover.loadImage(state.albumImgUrl, 50)
        }
    }

    override fun isCacheView(): Boolean = true
}
