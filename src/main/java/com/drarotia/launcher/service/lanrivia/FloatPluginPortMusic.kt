/*
 * Shows a floating portrait music panel. A two-page pager holds a lyrics page and a spinning
 * circular cover page, and beside it sit playback, visualize-mode, source, lock and hide controls.
 * While the view is attached, it observes the player state, lyrics, source and lyric size LiveData
 * and gets event-bus calls, and these feed updateState, updateLyric and updateSource.
 * onAttachedToWindow and onDetachedFromWindow must stay paired, because the observers are
 * registered forever on shared instances. The page index, action-group visibility, drag lock and
 * visualize mode are kept in SPUtils, so they persist across attaches. On attach, skin images,
 * offsets and fonts come from the current theme bean.
 */
package com.drarotia.launcher.service.lanrivia

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import click.ClickGuard

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.databinding.LayoutFloatPluginPortMusicBinding
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcherv4.R

import home.listeners.AppsUpdateObserver
import home.listeners.HomeLiveObserver
import home.listeners.MusicLiveObserver
import ui.touch.TouchBlocker
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.geo.MusicStateUtils
import app.observer3.DispatchingObserverC
import app.util.isPackageInstalled
import app.lanrivia.PortBackdropTarget
import app.lanrivia.PortCoverFallbackTarget
import app.lanrivia.PortCoverTarget
import portmusic.PortTheme2ForegroundTarget
import app.lanrivia.PortThemeLyricOffsetRunnable
import app.util.ui.pxForView
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadResourceId
import app.util.ui.loadImageWithDefaults
import app.util.ui.getViewColor
import app.util.ui.showView
import app.files.Mp3FileScanner

class FloatPluginPortMusic(context: FragmentActivity) : GraphicZoomConstraintLayout(context, null) {
    /**
     * Last playback position and title pushed to the lyric view. updateState uses them to ignore
     * small backward jitter in the reported time for the same song.
     */
    private var lastCurTime: Int = 0
    private var lastTitle: String? = ""
    /**
     * Preference key made from the class's simple name. A missing value reads as true, which means
     * dragging is enabled.
     */
    private val dragMoveKey: String = "${FloatPluginPortMusic::class.simpleName}KEY_ENABLE_DRAG_MOVE"
    val binding: LayoutFloatPluginPortMusicBinding =
        LayoutFloatPluginPortMusicBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_float_plugin_port_music, this, true)
        )
    /**
     * Index into the pager's view list: 0 is the lyrics page and 1 is the cover page, following
     * the order they are added in init.
     */
    private var pageIndex = 0
    private var lyricPage: View? = null
    private var coverPage: View? = null
    var lyricView: LyricViewX? = null
    private var coverBg: ImageView? = null
    private var cover: ImageView? = null
    private var songView: DarkModeTextView? = null
    private var singerView: DarkModeTextView? = null
    /**
     * Kept by the animation listener below. updateState reads it so it doesn't restart a rotation
     * that is already running.
     */
    private var coverRotating = false
    private var rotateAnim: Animation? = null

    init {
        // Restores the last page shown, with 0 (lyrics) when nothing is saved.
        pageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", 0)
        HomeThemeService.instance.getThemeName()
        var viewList = ArrayList<View>()
        // Both pages are inflated without a parent because the pager adapter attaches them. Their
        // order in viewList sets the page indexes.
        lyricPage = LayoutInflater.from(App.instance).inflate(R.layout.layout_item_lyric, null)
        coverPage = LayoutInflater.from(App.instance).inflate(R.layout.layout_port_item_cover, null)
        viewList.add(lyricPage!!)
        viewList.add(coverPage!!)
        binding.viewPager.adapter = LandMusicLyricNormalPluginFragment.MyPagerAdapter(viewList)
        // false jumps straight to the saved page with no scroll animation.
        binding.viewPager.setCurrentItem(pageIndex, false)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // The saved index is updated on every scroll callback. position is the leftmost
            // visible page, so once scrolling stops it settles on the page shown.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageIndex = position
                SPUtils.getInstance().put("key_lyric_cover_page_index", pageIndex)
            }

            override fun onPageSelected(position: Int) {}
        })
        lyricView = lyricPage?.findViewById<LyricViewX>(R.id.lyrics)
        coverBg = coverPage?.findViewById<ImageView>(R.id.cover_bg)
        cover = coverPage?.findViewById<ImageView>(R.id.cover)
        songView = coverPage?.findViewById<DarkModeTextView>(R.id.song)
        singerView = coverPage?.findViewById<DarkModeTextView>(R.id.singer)
        coverRotating = false
        // One Animation instance is shared by every startAnimation call. The linear interpolator
        // keeps the spin speed constant instead of easing at each cycle.
        rotateAnim = AnimationUtils.loadAnimation(App.instance, R.anim.rotate)
        rotateAnim?.interpolator = LinearInterpolator()
        rotateAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                coverRotating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                coverRotating = true
            }
        })

        // The cover starts spinning at once. The first updateState on attach clears it if nothing
        // is playing.
        cover?.startAnimation(rotateAnim)

        binding.indicator.setOrientation(0)
        binding.indicator.setSliderColor(
            R.color.Gray02.getViewColor(binding.indicator),
            R.color.Gray06.getViewColor(binding.indicator)
        )
        binding.indicator.setSliderWidth(6.pxForView(binding.indicator).toFloat(), 6.pxForView(binding.indicator).toFloat())
        binding.indicator.setSliderHeight(6.pxForView(binding.indicator).toFloat())
        binding.indicator.setSlideMode(4)

        binding.indicator.setupWithViewPager(binding.viewPager)

        // Picks the icon from the saved mode. "visualize_none" or no value gives the none icon,
        // and "visualize_view1" gives view1. Any other string, known or not, falls through to the
        // view2 icon.
        var visualizeState = SPUtils.getInstance().getString("flag_visualize", "visualize_none")
        var int = R.drawable.icon_visualize_none
        if (visualizeState == "visualize_none") {
            int = R.drawable.icon_visualize_none
        } else {
            var visualizeState = SPUtils.getInstance().getString("flag_visualize", "visualize_none")
            if (visualizeState == "visualize_view1") {
                int = R.drawable.icon_visualize_view1
            } else {
                int = R.drawable.icon_visualize_view2
            }
        }
        binding.visualizeIcon.loadResourceId(int)
        // Tapping the panel brings back the action group after the hide button has hidden it.
        binding.rootLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showActions()
        }
        binding.pre.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Sends control code 2 and restarts the rotation, so the cover spins from the start
            // for the track change.
            QQMusicCarController.instance.sendMediaControl(2)
            cover?.startAnimation(rotateAnim)
        }
        binding.next.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
            cover?.startAnimation(rotateAnim)
        }
        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // play.isSelected is set by updateState from the playing state. So a selected button
            // sends code 1 and an unselected one sends code 0.
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }
        binding.visualizeIcon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val view = binding.visualizeIcon
            // Cycles none to view1 to view2 and back to none, saving through Mp3FileScanner. The
            // sticky post lets subscribers that register later still get the change.
            if (Mp3FileScanner.isNoneSelected()) {
                Mp3FileScanner.save("visualize_view1")
                view.loadResourceId(R.drawable.icon_visualize_view1, 0)
            } else if (Mp3FileScanner.isView1Selected()) {
                Mp3FileScanner.save("visualize_view2")
                view.loadResourceId(R.drawable.icon_visualize_view2, 0)
            } else {
                Mp3FileScanner.save("visualize_none")
                view.loadResourceId(R.drawable.icon_visualize_none, 0)
            }
            BusUtils.postSticky("change_visualize")
        }

        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("key_type", "music")
            // Opens the app picker with key_type "music". The source icon shown here comes from
            // updateSource.
            Router.navigate(R.id.pluginAppSelectFragment, bundle, it)
        }

        binding.lock.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Flips the drag flag, which defaults to true. updateLockState then swaps the touch
            // listener and the lock icon.
            val isEnable = SPUtils.getInstance().getBoolean(dragMoveKey, true)
            SPUtils.getInstance().put(dragMoveKey, !isEnable)
            updateLockState()
        }

        binding.hideBg.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Saving false here makes the next onAttachedToWindow keep the group hidden instead of
            // calling showActions.
            binding.actionGroup.hideInvisible()
            SPUtils.getInstance().put("key_lyric_show_state", false)
        }
        // Each page surface also gets a listener, so tapping the lyrics or cover page, not only
        // the root, brings the action group back.
        lyricView?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showActions()
        }
        lyricPage?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showActions()
        }
        coverBg?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showActions()
        }
        cover?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showActions()
        }
        coverPage?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showActions()
        }
    }

    /**
     * Bus handler that forces the none mode. It writes "flag_visualize" directly, the same key the
     * init block reads, and then notifies subscribers.
     */
    @BusUtils.Bus(tag = "key_ai_close_visualize")
    fun closeVisualize() {
        val view = binding.visualizeIcon
        view.loadResourceId(R.drawable.icon_visualize_none)
        SPUtils.getInstance().put("flag_visualize", "visualize_none")
        BusUtils.postSticky("change_visualize")
    }

    /**
     * Bus handler that only acts when the mode is none, turning on view1. If view1 or view2 is
     * already on, it leaves both the preference and the icon alone.
     */
    @BusUtils.Bus(tag = "key_ai_open_visualize")
    fun openVisualize() {
        val visualizeState = SPUtils.getInstance().getString("flag_visualize", "visualize_none")
        if (visualizeState == "visualize_none") {
            binding.visualizeIcon.loadResourceId(R.drawable.icon_visualize_view1)
            SPUtils.getInstance().put("flag_visualize", "visualize_view1")
            BusUtils.postSticky("change_visualize")
        }
    }

    /**
     * Bus handler with the same three-way cycle as tapping the visualize icon.
     */
    @BusUtils.Bus(tag = "key_ai_switch_visualize")
    fun switchVisualize() {
        val view = binding.visualizeIcon
        val icon: Int
        if (Mp3FileScanner.isNoneSelected()) {
            Mp3FileScanner.save("visualize_view1")
            icon = R.drawable.icon_visualize_view1
        } else if (Mp3FileScanner.isView1Selected()) {
            Mp3FileScanner.save("visualize_view2")
            icon = R.drawable.icon_visualize_view2
        } else {
            Mp3FileScanner.save("visualize_none")
            icon = R.drawable.icon_visualize_none
        }
        view.loadResourceId(icon, 0)
        BusUtils.postSticky("change_visualize")
    }

    /**
     * Needs both a state and a sentence list. Each sentence becomes a LyricLine at its start time,
     * a null content becomes "", and the view then seeks to the state's current time. If either is
     * missing, an empty list clears the lyrics.
     */
    fun updateLyric(qqMusicUpdateState: QQMusicUpdateState?, lyrics: LyricData?) {
        val sentences = lyrics?.sentences
        if (qqMusicUpdateState != null && sentences != null) {
            lyricView?.loadLyric(sentences.map { LyricLine(it.fromTime, it.content ?: "") })
            lyricView?.updateTime(qqMusicUpdateState.curTime, false)
        } else {
            lyricView?.loadLyric(mutableListOf())
        }
    }

    /**
     * These are initialized after the init block runs, because Kotlin initializes properties and
     * init blocks in order. So they must not be used from init. They are only registered in
     * onAttachedToWindow.
     */
    private val musicObserver = DispatchingObserverC(this, 6)
    private val qqObserver = MusicLiveObserver(this, 4)
    private val lyricObserver = HomeLiveObserver(4, this)
    private val lyricSizeObserver = AppsUpdateObserver(this, 3)

    fun updateState(state: QQMusicUpdateState?) {
        // A null state is replaced by a default one, so the rest of the method never null-checks
        // it.
        var state = state ?: QQMusicUpdateState()
        binding.apply {
            // An empty album URL shows the bundled default cover. Both branches circle-crop the
            // image.
            if (state.albumImgUrl.length == 0) {
                cover?.loadResourceId(
                    R.drawable.icon_music_default_cover
                ) { transform(CircleCrop()) }
            } else {
                cover?.loadImageWithDefaults(state.albumImgUrl) { transform(CircleCrop()) }
            }
            // A null or empty title shows a fixed placeholder instead of a blank line.
            songView?.text = if (state.title.isNullOrEmpty()) {
                "暂无信息"
            } else {
                state.title
            }

            // Shows the first artist's singer only when it is non-empty. Otherwise the text is set
            // to null, which clears any previous singer.
            singerView?.text =
                if (state.artist.getOrNull(0)?.singer?.isNotEmpty() == true) state.artist
                    .getOrNull(
                        0
                    )?.singer else null

            play.isSelected = MusicStateUtils.isPlaying(state)
            LogUtils.i("state.isPlaying=${MusicStateUtils.isPlaying(state)},isCoverRotateAnimPlaying=${coverRotating}")
            // Lyrics and the last-position fields are only updated while playing. A paused state
            // leaves both alone and only stops the cover.
            if (MusicStateUtils.isPlaying(state)) {
                if (state.title == lastTitle) {
                    // For the same song, a forward or equal time always moves the lyrics. For
                    // example, with lastCurTime 50000, a new time of 51000 updates.
                    if (state.curTime >= lastCurTime) {
                        lyricView?.updateTime(state.curTime, false)
                        lastTitle = state.title
                        lastCurTime = state.curTime
                    } else {
                        // A backward step counts only when it is more than 1000 ms, which reads as
                        // a seek. From 50000, a new time of 49500 (-500) is ignored, while 48000
                        // (-2000) updates.
                        if (state.curTime - lastCurTime < -1000L) {
                            lyricView?.updateTime(state.curTime, false)
                            lastTitle = state.title
                            lastCurTime = state.curTime
                        }
                    }
                } else {
                    // A new title always seeks. lastCurTime is reset to 0 instead of curTime, so
                    // the next report for this song passes the forward check.
                    lyricView?.updateTime(state.curTime, false)
                    lastTitle = state.title
                    lastCurTime = 0
                }
                // Starting the animation again while it runs would snap the cover back to its
                // start angle.
                if(!coverRotating) {
                    cover?.startAnimation(rotateAnim)
                }
            } else {
                cover?.clearAnimation()
            }
        }
    }

    /**
     * Steps run in this order: bus registration, theme, a first render from the current state
     * value, restoring action visibility, then the source icon. After that come the forever
     * observers, which also deliver their current values right away.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        BusUtils.register(this)
        setForceEnableForNewTheme()
        setThemeFont()
        updateState(QQMusicCarController.instance.stateData.value)
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            showActions()
        } else {
            binding.actionGroup.hideInvisible()
            SPUtils.getInstance().put("key_lyric_show_state", false)
        }
        updateSource(MusicManager.instance.source)
        MusicManager.instance.sourceView.observeForever(musicObserver)
        QQMusicCarController.instance.stateData.observeForever(qqObserver)
        LyricManager.instance.lyricData.observeForever(lyricObserver)
        LyricSizeService.instance.sizeData.observeForever(lyricSizeObserver)
        updateLockState()
    }

    /**
     * Each observeForever and the bus registration in onAttachedToWindow is undone here. A missed
     * removal would keep this view referenced by the shared LiveData after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        MusicManager.instance.sourceView.removeObserver(musicObserver)
        QQMusicCarController.instance.stateData.removeObserver(qqObserver)
        LyricManager.instance.lyricData.removeObserver(lyricObserver)
        LyricSizeService.instance.sizeData.removeObserver(lyricSizeObserver)
    }

    /**
     * The flag is true only when the theme name is exactly "theme_2". The same flag goes to the
     * lyric view, both text views and the four buttons.
     */
    private fun setForceEnableForNewTheme() {
        val isNew = HomeThemeService.instance.getThemeName() == "theme_2"
        lyricView?.setForceEnable(isNew)
        songView?.setForceEnable(isNew)
        singerView?.setForceEnable(isNew)
        binding.hideBg.setForceEnable(isNew)
        binding.play.setForceEnable(isNew)
        binding.pre.setForceEnable(isNew)
        binding.next.setForceEnable(isNew)
    }

    /**
     * Chooses the landscape or portrait part of the theme bean from the current screen
     * orientation. Each runCatching swallows any exception, so a failure partway keeps the steps
     * already done and skips the rest. A theme bean of any other type changes nothing.
     */
    private fun setThemeFont() {
        val themeBean = SkinService.instance.currentThemeBean
        val isLand = ScreenUtils.isLandscape()
        if (themeBean is Theme1Bean) {
            runCatching {
                val bgUrl =
                    if (isLand) themeBean.landBean?.pluginMusic?.bg else themeBean.portBean?.pluginMusic?.bg
                val fgUrl =
                    if (isLand) themeBean.landBean?.pluginMusic?.fg else themeBean.portBean?.pluginMusic?.fg
                var button1Path =
                    if (isLand) themeBean.landBean?.pluginMap?.left_up else themeBean.portBean?.pluginMap?.left_up
                var button2Path =
                    if (isLand) themeBean.landBean?.pluginMap?.left_down else themeBean.portBean?.pluginMap?.left_down
                var button3Path =
                    if (isLand) themeBean.landBean?.pluginMap?.left_middle else themeBean.portBean?.pluginMap?.left_middle

                var button4Path =
                    if (isLand) themeBean.landBean?.pluginMap?.right_up else themeBean.portBean?.pluginMap?.right_up
                var button5Path =
                    if (isLand) themeBean.landBean?.pluginMap?.right_down else themeBean.portBean?.pluginMap?.right_down
                var button6Path =
                    if (isLand) themeBean.landBean?.pluginMap?.right_middle else themeBean.portBean?.pluginMap?.right_middle
                var button7Path =
                    if (isLand) themeBean.landBean?.pluginMap?.middle_up else themeBean.portBean?.pluginMap?.middle_up
                var button8Path =
                    if (isLand) themeBean.landBean?.pluginMap?.middle_down else themeBean.portBean?.pluginMap?.middle_down

                // A missing offset becomes 0, whichever orientation is chosen.
                var leftMiddleOffset =
                    if (isLand) themeBean.landBean?.pluginMusic?.left_middle_offset ?: 0 else themeBean.portBean?.pluginMusic?.left_middle_offset
                        ?: 0
                var rightMiddleOffset =
                    if (isLand) themeBean.landBean?.pluginMusic?.right_middle_offset ?: 0 else themeBean.portBean?.pluginMusic?.right_middle_offset
                        ?: 0
                var middleUpOffset =
                    if (isLand) themeBean.landBean?.pluginMusic?.middle_up_offset ?: 0 else themeBean.portBean?.pluginMusic?.middle_up_offset
                        ?: 0
                var middleDownOffset =
                    if (isLand) themeBean.landBean?.pluginMusic?.middle_down_offset ?: 0 else themeBean.portBean?.pluginMusic?.middle_down_offset
                        ?: 0

                // FileUtils.isFile is false for a null or missing path, so a button image that is
                // absent from the theme keeps the layout's own drawable.
                if (FileUtils.isFile(button1Path)) {
                    binding.leftUp.loadImageWithDefaults(button1Path)
                }
                if (FileUtils.isFile(button2Path)) {
                    binding.leftDown.loadImageWithDefaults(button2Path)
                }
                if (FileUtils.isFile(button3Path)) {
                    binding.leftMiddle.loadImageWithDefaults(button3Path)
                }
                if (FileUtils.isFile(button4Path)) {
                    binding.rightUp.loadImageWithDefaults(button4Path)
                }
                if (FileUtils.isFile(button5Path)) {
                    binding.rightDown.loadImageWithDefaults(button5Path)
                }
                if (FileUtils.isFile(button6Path)) {
                    binding.rightMiddle.loadImageWithDefaults(button6Path)
                }
                if (FileUtils.isFile(button7Path)) {
                    binding.middleUp.loadImageWithDefaults(button7Path)
                }
                if (FileUtils.isFile(button8Path)) {
                    binding.middleDown.loadImageWithDefaults(button8Path)
                }

                // Offsets are applied once the root view has been laid out
                binding.root.post(
                    PortThemeLyricOffsetRunnable(
                        this,
                        leftMiddleOffset,
                        rightMiddleOffset,
                        middleUpOffset,
                        middleDownOffset,
                        0
                    )
                )

                // Background and foreground are loaded through Glide into targets that hold this
                // view. They load only when the theme file exists on disk.
                if (FileUtils.isFile(bgUrl)) {
                    Glide.with(App.instance).load(bgUrl).into(PortCoverTarget(this))

                }
                if (FileUtils.isFile(fgUrl)) {
                    Glide.with(App.instance).load(fgUrl).into(PortBackdropTarget(this))
                }
                // The typeface is null when the theme gives none, and then song and singer share
                // whatever is applied for null.
                val typeface: Typeface? =
                    if (isLand) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
                songView?.typeface = typeface
                singerView?.typeface = typeface
            }
        } else if (themeBean is Theme2Bean) {
            // Theme2Bean gives only a background, a foreground and a font. No button images or
            // offsets are applied for it.
            runCatching {
                val bgUrl =
                    if (isLand) themeBean.landBean?.pluginMusicBg else themeBean.portBean?.pluginMusicBg
                val fgUrl =
                    if (isLand) themeBean.landBean?.pluginMusicFg else themeBean.portBean?.pluginMusicFg

                if (FileUtils.isFile(bgUrl)) {
                    Glide.with(App.instance).load(bgUrl).into(PortCoverFallbackTarget(this))
                }
                if (FileUtils.isFile(fgUrl)) {
                    Glide.with(App.instance).load(fgUrl).into(PortTheme2ForegroundTarget(this))
                }

                val typeface: Typeface? =
                    if (isLand) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
                songView?.typeface = typeface
                singerView?.typeface = typeface
            }
        }


    }

    /**
     * Saves true so the action group is shown again on the next attach.
     */
    fun showActions() {
        binding.actionGroup.showView()
        SPUtils.getInstance().put("key_lyric_show_state", true)
    }

    fun updateLockState() {
        // With dragging enabled, touches go to LanriViaWindow.instance. Otherwise a TouchBlocker
        // takes them.
        if (SPUtils.getInstance().getBoolean(dragMoveKey, true)) {
            // The unlock icon means dragging is on, and the lock icon means the panel is pinned.
            binding.lock.loadResourceId(R.drawable.icon_float_music_unlock)
            setOnTouchListener(LanriViaWindow.instance)
        } else {
            binding.lock.loadResourceId(R.drawable.icon_float_music_lock)
            setOnTouchListener(TouchBlocker())
        }
    }

    /** Shows the source's icon; the form the source observers call. */
    fun updateMusicSource(source: String?) = updateSource(source)

    /** Shows the lyrics for the state; the form the observers call. */
    fun updateLyrics(state: QQMusicUpdateState?, lyrics: LyricData?) = updateLyric(state, lyrics)

    /**
     * An installed package shows its own app icon. Only when it isn't installed does one
     * hard-coded package name fall back to a bundled icon. Any other source, including null,
     * passes a null drawable, still circle-cropped.
     */
    fun updateSource(source: String?) {
        val drawable =
            if (source?.isPackageInstalled() == true) {
                AppUtils.getAppIcon(source)
            } else if (source == "com.tencent.qqmusiccar") {
                resources.getDrawable(R.drawable.icon_qq)
            } else {
                null
            }
        binding.icon.loadDrawable(drawable) { transform(CircleCrop()) }
    }
}
