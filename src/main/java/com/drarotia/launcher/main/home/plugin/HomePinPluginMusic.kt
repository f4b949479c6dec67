/*
 * Shows a home-screen music card: the current source app's name and icon, the album cover, the
 * song title or current lyric line, and play and next buttons. The constructor inflates the layout
 * and applies theme images for the current orientation, then wires the click handlers. While the
 * view is attached, three LiveData observers feed it. Source changes clear the lyrics and refresh
 * the name and icon. Playback-state changes either redraw the cover, title and play button, or
 * only move the lyric highlight. Lyric-map changes rebuild the sorted lyric lines for the current
 * title.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.util.ui.loadResId
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutTheme1PluginMusicBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcherv4.R
import click.ClickGuard
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.util.PackageUtils
import app.geo.MusicStateUtils
import ui.DensityUtils
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadImage

/**
 * 音乐插件
 */
class HomePinPluginMusic(context: Context) : GraphicZoomConstraintLayout(context, null) {
    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child, and every child
     * view is reached through this binding.
     */
    val binding = LayoutTheme1PluginMusicBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_theme1_plugin_music, this, true)
    )
    /**
     * These three fields cache the last drawn album URL, title and playing flag. They start as
     * null, so the first updateMusicState call always takes the redraw branch.
     */
    private var albumImgUrl: String? = null
    private var title: String? = null
    private var selected: Boolean? = null

    /**
     * Holds the lyric lines that highlightLyric searches. setLyricLines replaces the whole list
     * and keeps it sorted.
     */
    private val lyricLines = ArrayList<LyricLine>()

    /**
     * 设置歌词行
     *
     * @param lines 歌词行数据列表
     */
    fun setLyricLines(lines: ArrayList<LyricLine>) {
        // addAll copies the elements, so later changes to the caller's list do not reach this one.
        lyricLines.clear()
        if (lines.isNotEmpty()) {
            lyricLines.addAll(lines)
        }
        // Uses LyricLine's own ordering. The binary search in highlightLyric assumes this leaves
        // the lines ascending by timeMs.
        lyricLines.sort()
    }

    /** Music states carry the position as an Int of milliseconds. */
    fun highlightLyric(curTime: Int) = highlightLyric(curTime.toLong())

    /**
     * 高亮歌词
     *
     * @param curTime 播放进度
     */
    fun highlightLyric(curTime: Long) {
        // With no lines the title is left alone, so it keeps showing the song title set by
        // updateMusicState.
        if (lyricLines.isEmpty()) return
        // Stays 0 when curTime is earlier than the first line, so the first lyric is shown before
        // it starts.
        var destIndex = DEFAULT_INDEX
        var start = 0
        // end starts at size rather than size - 1, but middle never reaches size, because the loop
        // breaks as soon as start reaches size.
        var end = lyricLines.size
        while (start <= end) {
            val middle = (start + end) / 2
            if (curTime < lyricLines[middle].timeMs) {
                // search in the left bar
                end = middle - 1
            } else {
                // search in the right bar
                start = middle + 1
                // The loop stops at the last line whose timeMs is not after curTime. Example with
                // lines at 0, 5000 and 9000 and curTime 6000: middle is 1, start becomes 2, and
                // 6000 < 9000, so destIndex is 1.
                if (start >= lyricLines.size || curTime < lyricLines[start].timeMs) {
                    destIndex = middle
                    break
                }
            }
        }
        val text = lyricLines[destIndex].text
        // Writes the text only when it changes, because this runs on every state update that
        // changes nothing else.
        if (binding.title.text != text) binding.title.text = text
    }

    init {
        // This is the default background; the theme's bg1_3 file below replaces it when it exists.
        binding.root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
        ClickUtils.expandClickArea(
            binding.play,
            DensityUtils.dpToPx(12, App.instance),
        )
        ClickUtils.expandClickArea(
            binding.next,
            DensityUtils.dpToPx(12, App.instance),
        )
        (SkinService.instance.currentThemeBean as? Theme1Bean)?.apply {
            // The orientation picks the landscape or portrait theme bean. Each image loads only
            // when its path names an existing file; otherwise the layout's own drawable stays.
            val pluginFgPath = if (ScreenUtils.isLandscape()) {
                landBean?.pluginFg?.fg1_3
            } else {
                portBean?.pluginFg?.fg1_3
            }
            if (FileUtils.isFile(pluginFgPath)) {
                Glide.with(App.instance).load(pluginFgPath)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            binding.fg.setBackgroundDrawable(resource)
                        }
                    })
            }
            val pluginBgPath = if (ScreenUtils.isLandscape()) {
                landBean?.pluginBg?.bg1_3
            } else {
                portBean?.pluginBg?.bg1_3
            }
            if (FileUtils.isFile(pluginBgPath)) {
                Glide.with(App.instance).load(pluginBgPath)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            binding.root.setBackgroundDrawable(resource)
                        }
                    })
            }
        }

        binding.pluginIcon.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                // Opens the app-selection screen with key_type set to music.
                val bundle = Bundle().apply { putString("key_type", "music") }
                Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
            }
        }

        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The play button's selected state is set from MusicStateUtils.isPlaying in
            // updateMusicState, so a selected button sends code 1 and an unselected one sends code
            // 0.
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }

        binding.next.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                QQMusicCarController.instance.sendMediaControl(3)
            }
        }

        binding.cover.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                QQMusicCarController.launchMusicApp(it.context)
            }
        }
    }

    /**
     * Property initializers run after the init block, so init must not reference these observers.
     * On a source change the lyrics are cleared first, so the old source's lines are not
     * highlighted, and then the name and icon are refreshed.
     */
    private val sourceObserver = Observer<String> {
        applyLyrics(this, null, null)
        updateMusicSource(it)
    }

    private val stateObserver = Observer<QQMusicUpdateState> {
        updateMusicState(it)
    }

    private val lyricObserver = Observer<Map<String, LyricData?>> {
        // Lyrics are keyed by song title; with no current state the lookup uses an empty key.
        val state = QQMusicCarController.instance.stateData.value as QQMusicUpdateState?
        applyLyrics(
            this,
            state,
            it[state?.title ?: ""]
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.instance.sourceView.removeObserver(sourceObserver)
        QQMusicCarController.instance.stateData.removeObserver(stateObserver)
        LyricManager.instance.lyricMap.removeObserver(lyricObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Draws the current state at once, without waiting for an observer to emit.
        updateMusicState(
            QQMusicCarController.instance.stateData.value as QQMusicUpdateState?
        )
        // Observers and theme fonts are set up only when the context is a LifecycleOwner.
        // Otherwise the view keeps only the state drawn just above.
        if (context is LifecycleOwner) {
            // Removed again in onDetachedFromWindow, so a view that leaves the window stops
            // observing.
            MusicManager.instance.sourceView.observe(
                (context as LifecycleOwner),
                sourceObserver
            )

            QQMusicCarController.instance.stateData.observe(
                (context as LifecycleOwner),
                stateObserver
            )

            LyricManager.instance.lyricMap.observe(
                (context as LifecycleOwner),
                lyricObserver
            )
            (SkinService.instance.currentThemeBean as? Theme1Bean)?.apply {
                // Any failure while setting the fonts is caught and dropped, so the layout's
                // default typeface stays.
                runCatching {
                    val font = if (ScreenUtils.isLandscape()) {
                        landBean?.fontTypeface
                    } else {
                        portBean?.fontTypeface
                    }
                    binding.pluginName.typeface = font
                    binding.title.typeface = font
                }
            }
        }
    }

    private fun updateMusicSource(sourceName: String?) {
        var musicTitle: String? = null
        var musicSource: Drawable? = null
        // An installed package gets its app name and icon, except the Bluetooth package, which
        // gets a fixed label and drawable.
        if (PackageUtils.isPackageInstalled(sourceName)) {
            if ("com.android.bluetooth" == sourceName) {
                musicTitle = "蓝牙音乐"
                musicSource = resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else {
                musicTitle = AppUtils.getAppName(sourceName)
                musicSource = AppUtils.getAppIcon(sourceName)
            }
        } else {
            // Among packages that are not installed, only this one gets a fallback. Any other
            // source leaves the title and icon null.
            if ("com.tencent.qqmusiccar" == sourceName) {
                musicTitle = resources.getString(R.string.music_qq_title)
                musicSource = resources.getDrawable(R.drawable.icon_qq)
            }
        }
        // Redraws only when the name changes, because updateMusicState calls this on every state
        // update.
        if (binding.pluginName.text != musicTitle) {
            binding.pluginName.text = musicTitle
            binding.pluginIcon.loadImageWithDefaults(musicSource, 8)
            val pluginFgPath = (SkinService.instance.currentThemeBean as? Theme1Bean)?.let {
                if (ScreenUtils.isLandscape()) {
                    it.landBean?.thirdAppFg
                } else {
                    it.portBean?.thirdAppFg
                }
            }

            if (FileUtils.isFile(pluginFgPath)) {
                // With a theme overlay file present, the icon is reloaded circle-cropped and the
                // overlay is drawn on top of it.
                binding.pluginIcon.loadImageWithDefaults(musicSource) {
                    transform(CircleCrop())
                }
                Glide.with(App.instance).load(pluginFgPath)
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            binding.pluginIconFg.setBackgroundDrawable(resource)
                        }

                    })
            }
        }
    }

    private fun updateMusicState(state: QQMusicUpdateState?) {
        // A null state is drawn as a default QQMusicUpdateState.
        val musicState = state ?: QQMusicUpdateState()

        updateMusicSource(MusicManager.instance.source)

        // The cover, title and play button are redrawn only when the album URL, title or playing
        // flag differs from the cached values. Progress-only updates go to the else branch.
        if (albumImgUrl != musicState.albumImgUrl || title != musicState.title ||
            selected != MusicStateUtils.isPlaying(musicState)
        ) {
            val coverPath = musicState.albumImgUrl
            if (coverPath.isNotEmpty()) {
                binding.cover.loadImage(coverPath, 8)
            } else {
                // An empty cover URL shows the placeholder, and the theme's pluginMusic cover
                // replaces it if that file exists.
                binding.cover.loadResId(R.drawable.icon_music_empty, 8)
                val pluginFgPath = (SkinService.instance.currentThemeBean as? Theme1Bean)?.let {
                    if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic
                    } else {
                        it.portBean?.pluginMusic
                    }
                }?.cover
                if (FileUtils.isFile(pluginFgPath)) {
                    binding.cover.loadImage(pluginFgPath)
                }
            }

            // Shows the song title. The next update that changes nothing else overwrites it with
            // the current lyric line, if there are lyrics.
            binding.title.text = musicState.title
            binding.play.isSelected = MusicStateUtils.isPlaying(musicState)

            albumImgUrl = musicState.albumImgUrl
            title = musicState.title
            selected = MusicStateUtils.isPlaying(musicState)
            MusicStateUtils.update(musicState)
        } else {
            // 高亮当前歌词
            val curTime = musicState.curTime
            // Moves the lyric highlight to the state's current playback position.
            highlightLyric(curTime)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Builds lyric lines only when both a state and sentences are present, using an empty
         * string for null content, and highlights the line at the state's curTime. Otherwise it
         * clears the lines.
         */
        private fun applyLyrics(
            view: HomePinPluginMusic, state: QQMusicUpdateState?, data: LyricData?,
        ) {
            val sentences = data?.sentences
            // 歌词行数据
            if (state != null && sentences != null) {
                val lyricLines: MutableList<LyricLine> = ArrayList()
                for (sentence in sentences) {
                    lyricLines.add(LyricLine(sentence.fromTime, sentence.content ?: ""))
                }
                // The cast holds because the list was created as an ArrayList.
                view.setLyricLines(lyricLines as ArrayList<LyricLine>)
                view.highlightLyric(state.curTime)
            } else {
                view.setLyricLines(arrayListOf())
            }
        }
    }
}
