/*
 * Renders a QQ Music playback card with album art, title, singer, progress, a play/pause button, a
 * play-mode button, synced lyrics and a visualize toggle. All view setup happens in initViews,
 * which wires observers on MusicManager's source, LyricSizeService's size level,
 * QQMusicCarController's state and play mode, and LyricManager's lyric map; each emission re-runs
 * the matching update method. Button taps turn into sendMediaControl codes on the controller. The
 * visualize mode is cycled locally or by three bus tags, and each change posts the sticky
 * "change_visualize" event. lyricTitle and lyricTime persist between state updates so that small
 * backward jumps in lyric progress are ignored.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq


import com.drarotia.launcher.service.home.HomeThemeService
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusicNormalBinding
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicPlayMode
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcherv4.R

import click.ClickGuard
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.geo.MusicStateUtils
import app.util.ui.dpToPx
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.setTintColor
import app.util.ui.showView
import app.files.Mp3FileScanner

class QQMusicNormalPluginFragment : BaseFragment() {

    companion object {
        const val zero = 0
    }

    /**
     * Last playback position pushed to the lyric view for lyricTitle; it is reset to 0 whenever
     * the playing title changes.
     */
    private var lyricTime = 0L
    /**
     * Holds the last seen MusicManager source value; the sourceView observer compares against it
     * to detect a source switch.
     */
    private var currentSongTitle = ""
    private var lyricTitle = ""

    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.layout_fragment_plugin_music_normal

    private lateinit var binding: LayoutFragmentPluginMusicNormalBinding

    override fun initViews() {
        // binding must be assigned before any update method runs, since every one of them
        // dereferences it.
        binding = LayoutFragmentPluginMusicNormalBinding.bind(requireRootView())
        // Enlarges the touch area of the three transport buttons by 12dp converted to pixels.
        val triggerSize = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.pre, triggerSize)
        ClickUtils.expandClickArea(binding.play, triggerSize)
        ClickUtils.expandClickArea(binding.next, triggerSize)

        // Only theme_1 swaps the background and tint colors; any other theme keeps the layout's
        // defaults.
        if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
            binding.apply {
                infoLayout.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                close.setTintColor(R.color.Gray06)
                title.setTextColor(resources.getColor(R.color.Gray06))
                singer.setTextColor(resources.getColor(R.color.Gray03))

                pre.setTintColor(R.color.Gray06)
                next.setTintColor(R.color.Gray06)
            }
        }

        // Initial render passes nulls, so the card starts with the empty-state song info, mode
        // level 0 and no lyric lines until the observers deliver data.
        currentSongTitle = MusicManager.instance.source
        updateSongInfo(null)
        updateMode(null)
        updateLyrics(null, null)

        // Any stored flag other than visualize_none or visualize_view1 falls through to the view2
        // icon.
        val visualizeIcon =
            if (SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_none") {
                R.drawable.icon_visualize_none
            } else if (SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_view1") {
                R.drawable.icon_visualize_view1
            } else {
                R.drawable.icon_visualize_view2
            }
        binding.imgVisualize.loadResourceId(visualizeIcon, 0)

        // On a real source switch the controller's state is reset to a fresh QQMusicUpdateState so
        // the previous source's song is not shown; the card is re-rendered empty on every
        // emission, even when the source is unchanged.
        MusicManager.instance.sourceView.observe(viewLifecycleOwner) { source ->
            if (source != currentSongTitle) {
                currentSongTitle = source
                QQMusicCarController.instance.stateLiveData.setValue(QQMusicUpdateState())
            }
            updateSongInfo(null)
            updateMode(null)
            updateLyrics(null, null)
        }
        // Level 2 sets 28dp current and 24dp other lines, level 1 sets 20dp and 16dp; any other
        // value leaves the sizes as they were.
        LyricSizeService.instance.sizeData.observe(viewLifecycleOwner) {
            val lyricView = binding.lyrics
            when (it) {
                2 -> {
                    lyricView.setCurrentTextSize(dpToPx(28, App.instance))
                    lyricView.setNormalTextSize(dpToPx(24, App.instance))
                }
                1 -> {
                    lyricView.setCurrentTextSize(dpToPx(20, App.instance))
                    lyricView.setNormalTextSize(dpToPx(16, App.instance))
                }
            }
        }
        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateSongInfo(it)
        }
        QQMusicCarController.instance.playModeData.observe(viewLifecycleOwner) {
            updateMode(it)
        }
        // The lyric map is keyed by song title; a missing state looks up the empty string, and a
        // missing entry passes null so updateLyrics clears the view.
        LyricManager.instance().lyricsData.observe(viewLifecycleOwner) { map ->
            QQMusicCarController.instance.stateData.getValue().let { uiData ->
                map.getOrElse(uiData?.title.orEmpty()) { null }.let {
                    updateLyrics(uiData, it)
                }
            }
        }

        binding.pre.setOnClickListener {
            // ClickGuard drops rapid repeat taps; every handler below uses the same guard.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(2)
        }
        binding.next.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
        }
        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // play.isSelected mirrors MusicStateUtils.isPlaying from updateSongInfo, so a playing
            // state sends 1 and anything else sends 0.
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }
        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.onIconClicked(it.context)
        }
        binding.close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            BusUtils.post("plugin", PluginNotify.Dismiss)
        }
        binding.imgVisualize.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            binding.binViVisualize()
        }
    }

    /**
     * Bus handler that cycles the visualize mode exactly like tapping the icon.
     */
    @BusUtils.Bus(tag = "key_ai_switch_visualize")
    fun switchVisualize() {
        binding.binViVisualize()
    }

    /**
     * Only switches on view1 when visualize is currently off; in any other mode it does nothing.
     */
    @BusUtils.Bus(tag = "key_ai_open_visualize")
    fun openVisualize() {
        val flagVisualize = SPUtils.getInstance().getString("flag_visualize", "visualize_none")
        if (flagVisualize == "visualize_none") {
            binding.imgVisualize.loadResourceId(R.drawable.icon_visualize_view1)
            SPUtils.getInstance().put("flag_visualize", "visualize_view1")
            BusUtils.postSticky("change_visualize")
        }
    }

    /**
     * Unconditionally turns visualize off and notifies listeners, even if it was already off.
     */
    @BusUtils.Bus(tag = "key_ai_close_visualize")
    fun closeVisualize() {
        binding.imgVisualize.loadResourceId(R.drawable.icon_visualize_none)
        SPUtils.getInstance().put("flag_visualize", "visualize_none")
        BusUtils.postSticky("change_visualize")
    }

    fun updateSongInfo(songState: QQMusicUpdateState?) {
        // Returns early when the fragment has no context, so no views or resources are touched.
        if (context == null) return
        val state = songState ?: QQMusicUpdateState()
        // An empty album URL shows the placeholder icon and hides the mask, and a real URL shows
        // both the image and the mask.
        if (state.albumImgUrl.isEmpty()) {
            binding.icon.loadResourceId(R.drawable.icon_music_empty, 14)
            binding.mask.hideGone()
        } else {
            binding.icon.loadImageWithDefaults(state.albumImgUrl, 14)
            binding.mask.showView()
        }
        // An empty title becomes null, so the title shows the music_qq_empty string. For the
        // singer, the first artist's name is used if it is non-empty; otherwise the singer shows
        // music_qq_empty only when a title exists, else blank. Example: title "A" with no artists
        // shows music_qq_empty as the singer, and an empty title with no artists shows an empty
        // singer line.
        val title: String? = state.title.takeIf { it.isNotEmpty() }
        binding.title.setTextCheck(title ?: getString(R.string.music_qq_empty))
        binding.singer.text =
            state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                ?: title?.let { getString(R.string.music_qq_empty) } ?: ""
        binding.progress.max = state.totalTime
        binding.progress.progress = state.curTime
        binding.play.isSelected = MusicStateUtils.isPlaying(state)
        binding.setupLyricsTime(state)
    }

    /**
     * Pushes progress to the lyric view only while playing. For the same title, a position behind
     * lyricTime by at most 1000 is ignored and a larger jump back is treated as a seek. A new
     * title is always pushed and lyricTime restarts at 0, so the next update cannot count as
     * behind.
     */
    private fun LayoutFragmentPluginMusicNormalBinding.setupLyricsTime(state: QQMusicUpdateState) {
        if (MusicStateUtils.isPlaying(state)) {
            if (state.title == lyricTitle) {
                if (state.curTime < lyricTime) {
                    // restTime is negative here. Example: lyricTime 5000 and curTime 4500 give
                    // -500, so it returns, while curTime 3000 gives -2000 and the progress is
                    // pushed.
                    val restTime = state.curTime - lyricTime
                    LogUtils.i("restTime=$restTime")
                    if (restTime >= -1000L) {
                        return
                    }
                }
                lyrics.updateProgress(state.curTime.toLong(), false)
                lyricTitle = state.title
                lyricTime = state.curTime.toLong()
            } else {
                lyrics.updateProgress(state.curTime.toLong(), false)
                lyricTitle = state.title
                lyricTime = 0L
            }
        }
    }

    fun updateMode(mode: QQMusicPlayMode?) {
        val mPlayMode = mode
        // Image levels are SongRepeat 2, SongShuffle 1, and ListRepeat or null 0.
        binding.mode.setImageLevel(
            when (mPlayMode) {
                QQMusicPlayMode.SongRepeat -> 2
                QQMusicPlayMode.SongShuffle -> 1
                QQMusicPlayMode.ListRepeat -> 0
                else -> 0
            }
        )
        // The listener is replaced on each call and captures this call's mode, so a tap always
        // advances from the most recently rendered mode.
        binding.mode.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val controller = QQMusicCarController.instance
            val nextMode = mPlayMode?.let {
                val playModes = arrayListOf(
                    QQMusicPlayMode.ListRepeat,
                    QQMusicPlayMode.SongRepeat,
                    QQMusicPlayMode.SongShuffle,
                )
                // Advances cyclically. Example: SongShuffle is index 2, getOrNull(3) is null, so
                // it wraps to index 0, ListRepeat; an unlisted mode gives indexOf -1 and also
                // lands on index 0.
                playModes.getOrNull(playModes.indexOf(mPlayMode) + 1)
                    ?: playModes.getOrNull(0)
                    ?: QQMusicPlayMode.ListRepeat
            }
            // With no known mode it sends ListRepeat and sets playModeLiveData itself; otherwise
            // only the control is sent and the icon updates when playModeData emits.
            if (nextMode == null) {
                val defaultMode = QQMusicPlayMode.ListRepeat
                controller.sendMediaControl(defaultMode.value)
                controller.playModeLiveData.setValue(defaultMode)
            } else {
                controller.sendMediaControl(nextMode.value)
            }
        }
    }

    fun updateLyrics(
        state: QQMusicUpdateState?,
        lyricData: LyricData?,
    ) {
        val lyrics = lyricData?.sentences
        // A missing state or missing sentences clears all lines instead of keeping the previous
        // song's lyrics.
        if (state == null || lyrics == null) {
            binding.lyrics.setLines(mutableListOf())
            return
        }
        binding.lyrics.setLines(
            lyrics.map { LyricLine(it.fromTime, it.content.orEmpty()) }.toMutableList()
        )
        binding.lyrics.updateProgress(state.curTime.toLong(), true)
    }

    /**
     * Cycles none → view1 → view2 → none through Mp3FileScanner, then updates the icon and posts
     * the sticky change event.
     */
    private fun LayoutFragmentPluginMusicNormalBinding.binViVisualize() {
        val isImg = when {
            Mp3FileScanner.isVisualizeNone() -> {
                Mp3FileScanner.setVisualize("visualize_view1")
                R.drawable.icon_visualize_view1
            }
            Mp3FileScanner.isVisualizeView1() -> {
                Mp3FileScanner.setVisualize("visualize_view2")
                R.drawable.icon_visualize_view2
            }
            else -> {
                Mp3FileScanner.setVisualize("visualize_none")
                R.drawable.icon_visualize_none
            }
        }
        imgVisualize.loadResourceId(isImg, 0)
        BusUtils.postSticky("change_visualize")
    }
}
