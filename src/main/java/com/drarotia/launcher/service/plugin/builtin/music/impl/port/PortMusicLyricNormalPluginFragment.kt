/*
 * Shows the portrait music plugin: a two-page ViewPager with scrolling lyrics on page 0 and a
 * rotating album cover with song and singer text on page 1, plus a control bar that can be shown
 * or hidden and an icon that cycles the visualize style. initViews must run first, because every
 * other method reads the lateinit binding or the view fields it fills. After restoring the saved
 * page and control-bar state from SPUtils, it observes source, lyric-size, playback-state and
 * lyric LiveData. State emissions go to updateState and lyric data to updateLyric, both of which
 * drive LyricViewX. updateSkin applies Theme1Bean or Theme2Bean images and fonts for the current
 * orientation.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import com.drarotia.launcher.service.home.HomeThemeService
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.files.Mp3FileScanner
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginPortMusicLyricNormalBinding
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
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.lyric.offset.PortLyricOffsetRunnable
import playback.isPlaying

class PortMusicLyricNormalPluginFragment : BaseFragment() {
    /**
     * Last music source seen; the sourceView observer compares each emission with it and resets
     * playback state only when the source differs.
     */
    var currentSong: String = ""

    /**
     * Bound from rootView at the start of initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPluginPortMusicLyricNormalBinding

    /**
     * Loaded in initViews with a listener that keeps isCoverRotating in step with the animation's
     * start and end.
     */
    var rotateAnimation: Animation? = null
    /**
     * This and the view fields below stay null until initViews inflates the two pages and looks
     * the views up inside them, which is why they are used through ?. calls.
     */
    var lyricPage: View? = null
    var coverPage: View? = null
    var coverImageView: ImageView? = null
    var coverBgView: ImageView? = null
    var songView: TextView? = null
    var singerView: TextView? = null
    var lyricView: LyricViewX? = null
    /**
     * Index of the visible page, where 0 is the lyric page and 1 is the cover page (the order they
     * are added to the adapter); it is restored from and saved to "key_lyric_cover_page_index".
     */
    var savedPageIndex: Int = 0

    /**
     * Set true by onAnimationStart and false by onAnimationEnd; updateState reads it so repeated
     * playing updates don't restart the rotation from zero.
     */
    var isCoverRotating = false

    companion object {
        /**
         * Page used when no index has been saved: the lyric page.
         */
        private const val DEFAULT_PAGE: Int = 0
    }

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_plugin_port_music_lyric_normal
    override fun isEventBusEnabled(): Boolean =
        true

    // 更新播放状态
    fun updateState(musicStateInfo: QQMusicUpdateState?) {
        // Null becomes a freshly constructed state, so initViews and the source observer can pass
        // null to reset the UI to that default.
        val musicState = musicStateInfo ?: QQMusicUpdateState()
        // 设置专辑封面
        val isCoverEmpty = musicState.albumImgUrl.isEmpty()
        // An empty URL shows the bundled default cover instead of attempting a network or file
        // load.
        if (isCoverEmpty) {
            coverImageView?.loadResourceId(
                R.drawable.icon_music_default_cover,
                configure = { }
            )
        } else {
            coverImageView?.loadImageWithDefaults(
                musicState.albumImgUrl,
                configure = { }
            )
        }

        // 设置音乐和歌手
        val title = musicState.title
        // A null or empty title shows the placeholder "暂无信息"; otherwise the title is shown as is.
        songView?.text = if (title.isNullOrEmpty()) "暂无信息" else title
        // Uses only the first artist; an empty artist list, a null singer or an empty name all set
        // the text to null, which leaves the view blank.
        singerView?.text = musicState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        // Keeps the play button's selected state in step with playback, so it flips between its
        // play and pause appearance.
        binding.play.setSelected(musicState.isPlaying())

        // 歌词
        if (musicState.isPlaying()) {
            // 设置歌词
            lyricView?.updateTime(musicState.curTime, false)

            // 未在旋转时开始封面动画
            if (!isCoverRotating) {
                // View.startAnimation restarts an animation from its beginning, so the flag check
                // stops each playing update from jerking the cover back to its start angle.
                coverImageView?.startAnimation(rotateAnimation)
            }
        } else {
            // 去掉动画
            coverImageView?.clearAnimation()
        }
    }

    // 设置皮肤
    fun updateSkin() {
        // With no theme bean loaded, the skin is left unchanged; bean types other than the two
        // handled below also fall through with no action.
        val currentThemeBean = SkinService.instance.currentThemeBean ?: return

        when (currentThemeBean) {
            is Theme1Bean -> {
                // Any exception while reading the theme or starting image loads is caught and
                // discarded; steps that already ran stay applied.
                runCatching {
                    // The landscape or portrait sub-bean is chosen from the current screen
                    // orientation, so the same theme can skin both layouts differently.
                    val pluginMusic =
                        (if (ScreenUtils.isLandscape()) currentThemeBean.landBean?.pluginMusic else currentThemeBean.portBean?.pluginMusic)
                    val pluginMap =
                        (if (ScreenUtils.isLandscape()) currentThemeBean.landBean?.pluginMap else currentThemeBean.portBean?.pluginMap)
                    val bgPath = pluginMusic?.bg
                    val fgPath = pluginMusic?.fg

                    val leftUpPath = pluginMap?.left_up
                    val leftDownPath = pluginMap?.left_down
                    val leftMiddlePath = pluginMap?.left_middle
                    val rightUpPath = pluginMap?.right_up
                    val rightDownPath = pluginMap?.right_down
                    val rightMiddlePath = pluginMap?.right_middle
                    val middleUpPath = pluginMap?.middle_up
                    val middleDownPath = pluginMap?.middle_down

                    // Missing offsets default to 0.
                    val leftMiddleOffset = pluginMusic?.left_middle_offset ?: 0
                    val rightMiddleOffset = pluginMusic?.right_middle_offset ?: 0
                    val middleUpOffset = pluginMusic?.middle_up_offset ?: 0
                    val middleDownOffset = pluginMusic?.middle_down_offset ?: 0

                    // Each edge image is loaded only when its path names an existing file;
                    // otherwise that view keeps what it already shows.
                    if (FileUtils.isFile(leftUpPath)) {
                        binding.leftUp.loadImageWithDefaults(leftUpPath)
                    }
                    if (FileUtils.isFile(leftDownPath)) {
                        binding.leftDown.loadImageWithDefaults(leftDownPath)
                    }
                    if (FileUtils.isFile(leftMiddlePath)) {
                        binding.leftMiddle.loadImageWithDefaults(leftMiddlePath)
                    }
                    if (FileUtils.isFile(rightUpPath)) {
                        binding.rightUp.loadImageWithDefaults(rightUpPath)
                    }
                    if (FileUtils.isFile(rightDownPath)) {
                        binding.rightDown.loadImageWithDefaults(rightDownPath)
                    }
                    if (FileUtils.isFile(rightMiddlePath)) {
                        binding.rightMiddle.loadImageWithDefaults(rightMiddlePath)
                    }
                    if (FileUtils.isFile(middleUpPath)) {
                        binding.middleUp.loadImageWithDefaults(middleUpPath)
                    }
                    if (FileUtils.isFile(middleDownPath)) {
                        binding.middleDown.loadImageWithDefaults(middleDownPath)
                    }

                    // The offsets are applied by a runnable posted to the root view's queue, so
                    // they run after the current work on the UI thread rather than inline.
                    binding.root.post(
                        PortLyricOffsetRunnable(
                            this,
                            leftMiddleOffset,
                            rightMiddleOffset,
                            middleUpOffset,
                            middleDownOffset
                        )
                    )

                    if (FileUtils.isFile(bgPath)) {
                        // Glide is bound to the application rather than to this fragment, and the
                        // drawable is set as the bg view's background once it is ready.
                        Glide.with(App.instance).load(bgPath)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(

                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.bg.setBackgroundDrawable(resource)
                                }
                            })
                    }
                    if (FileUtils.isFile(fgPath)) {
                        // Loads the foreground the same way, into the fg view's background.
                        Glide.with(App.instance).load(fgPath)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(

                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.fg.setBackgroundDrawable(resource)
                                }
                            })
                    }
                }
            }

            is Theme2Bean -> {
                runCatching {
                    // Theme2 supplies only a background, a foreground and a typeface; the edge
                    // images and offsets of Theme1 do not apply here.
                    val pluginMusicBg =
                        (if (ScreenUtils.isLandscape()) currentThemeBean.landBean?.pluginMusicBg else currentThemeBean.portBean?.pluginMusicBg)
                    val pluginMusicFg =
                        (if (ScreenUtils.isLandscape()) currentThemeBean.landBean?.pluginMusicFg else currentThemeBean.portBean?.pluginMusicFg)

                    if (FileUtils.isFile(pluginMusicBg)) {
                        Glide.with(App.instance).load(pluginMusicBg)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(

                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.bg.setBackgroundDrawable(resource)
                                }
                            })
                    }

                    if (FileUtils.isFile(pluginMusicFg)) {
                        Glide.with(App.instance).load(pluginMusicFg)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(

                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.fg.setBackgroundDrawable(resource)
                                }
                            })
                    }

                    // The same typeface goes to both the song and the singer text.
                    val fontTypeface =
                        if (ScreenUtils.isLandscape()) currentThemeBean.landBean?.fontTypeface else currentThemeBean.portBean?.fontTypeface
                    songView?.typeface = fontTypeface
                    singerView?.typeface = fontTypeface
                }
            }
        }
    }

    // 播放控制区域显示和隐藏
    /**
     * Opens the selected music app, or its page in the launcher's app store when it is not
     * installed.
     */
    fun openMusicApp() {
        // requireContext throws when the fragment is not attached, so this is only valid while it
        // is shown.
        QQMusicCarController.launchMusicApp(requireContext())
    }

    /** Flips the pager between the lyric page and the cover page. */
    fun switchCoverPage() {
        // Any index other than 0 goes to 0, so with two pages this toggles 0 to 1 and 1 to 0.
        binding.viewPager.currentItem = if (binding.viewPager.currentItem == 0) 1 else 0
    }

    fun showActionGroup() {
        showView(binding.actionGroup)
        // The flag is saved so the next initViews restores the bar to the same visibility.
        SPUtils.getInstance().put("key_lyric_show_state", true)
    }

    fun hideActionGroup() {
        hideInvisible(binding.actionGroup)
        // Saving false makes the bar start hidden the next time initViews runs.
        SPUtils.getInstance().put("key_lyric_show_state", false)
    }

    // 设置歌词
    fun updateLyric(state: QQMusicUpdateState?, data: LyricData?) {
        val sentences = data?.sentences
        // If either the state or the sentence list is null, the view is cleared with an empty list
        // and no time is applied.
        if (state == null || sentences == null) {
            lyricView?.loadLyric(ArrayList<LyricLine>())

            return
        }

        if (lyricView != null) {
            // The list is built only when a lyric view exists to receive it.
            val lyrics = mutableListOf<LyricLine>()

            for (sentence in sentences) {
                // A null content becomes an empty line, so every sentence keeps its slot and start
                // time.
                lyrics.add(LyricLine(sentence.fromTime, sentence.content ?: ""))
            }

            lyricView?.loadLyric(lyrics)
        }

        // Runs after loadLyric so the position is applied to the new lines.
        lyricView?.updateTime(state.curTime, true)
    }

    // 关闭可视化
    @BusUtils.Bus(tag = "key_ai_close_visualize")
    fun closeVisualize() {
        // Resets the style to none, saves it and posts a sticky event, so subscribers that
        // register later still receive the change.
        binding.icon.loadResourceId(R.drawable.icon_visualize_none)
        SPUtils.getInstance().put("flag_visualize", "visualize_none")
        BusUtils.postSticky("change_visualize")
    }

    // 未开启可视化时开启可视化
    @BusUtils.Bus(tag = "key_ai_open_visualize")
    fun openVisualize() {
        val visualizeState = SPUtils.getInstance().getString("flag_visualize", "visualize_none")

        // Acts only when the style is none; if view1 or view2 is already on, nothing is changed or
        // posted.
        if (visualizeState == "visualize_none") {
            binding.icon.loadResourceId(R.drawable.icon_visualize_view1)
            SPUtils.getInstance().put("flag_visualize", "visualize_view1")
            BusUtils.postSticky("change_visualize")
        }
    }

    override fun initViews() {
        // Binding comes first because every later step reads it.
        binding = LayoutFragmentPluginPortMusicLyricNormalBinding.bind(rootView)

        val theme2 = HomeThemeService.getInstance().getThemeName() == "theme_2"
        // Under the "theme_2" theme the background gets a portrait resource; updateSkin, called
        // further down, may then replace it with a skin image.
        if (theme2) {
            binding.bg.setBackgroundResource(R.drawable.shape_theme2_portrait_media_plugin_full_top_bg)
        }

        // 扩大按钮的点击区域
        val defaultClickSize = dpToPx(12, App.instance)
        // Each of the five controls gets a 12 dp larger touch area on every side.
        ClickUtils.expandClickArea(binding.icon, defaultClickSize)
        ClickUtils.expandClickArea(binding.pre, defaultClickSize)
        ClickUtils.expandClickArea(binding.play, defaultClickSize)
        ClickUtils.expandClickArea(binding.next, defaultClickSize)
        ClickUtils.expandClickArea(binding.hideBg, defaultClickSize)

        // With nothing saved, DEFAULT_PAGE makes the lyric page show first.
        savedPageIndex =
            SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_PAGE)
        val pageViewList = ArrayList<View>()

        // 设置歌词页面View
        lyricPage = layoutInflater.inflate(R.layout.layout_item_lyric, null)

        // 创建封面页面View
        coverPage = layoutInflater.inflate(R.layout.layout_port_item_cover, null)

        // 将换页的View添加到pageViewList中,实际是两个View
        pageViewList.add(lyricPage!!)
        // This order fixes the page indices: the lyric page is 0 and the cover page is 1.
        pageViewList.add(coverPage!!)

        // 创建一个pagerAdapter并设置到ViewPager中
        val myPagerAdapter = LandMusicLyricNormalPluginFragment.MyPagerAdapter(pageViewList)
        binding.viewPager.setAdapter(myPagerAdapter)

        // 设置默认页面
        binding.viewPager.setCurrentItem(savedPageIndex, false)

        // 添加 OnPageChangeListener
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                savedPageIndex = position
                // Each newly selected page is stored so the next launch opens on it.
                SPUtils.getInstance().put("key_lyric_cover_page_index", position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // These lookups need the inflated pages above, so they must follow the inflation.
        lyricView = lyricPage?.findViewById(R.id.lyrics)
        coverBgView = coverPage?.findViewById(R.id.cover_bg)
        coverImageView = coverPage?.findViewById(R.id.cover)
        songView = coverPage?.findViewById(R.id.song)
        singerView = coverPage?.findViewById(R.id.singer)

        // Cleared before the animation is started so the listener alone sets it from here on.
        isCoverRotating = false

        rotateAnimation = AnimationUtils.loadAnimation(
            context, R.anim.rotate
        )
        // A LinearInterpolator keeps the turn speed constant instead of easing in and out.
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                isCoverRotating = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                isCoverRotating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // The cover starts turning here; the updateState(null) call below clears the animation
        // again if the default state is not playing.
        coverImageView?.startAnimation(rotateAnimation)

        // 设置页面指示器
        val indicatorView = binding.indicator
        indicatorView.setOrientation(0)
        // The indicator's two slider colors come from SF_Color03 and SF_Color02, resolved against
        // the indicator view.
        indicatorView.setSliderColor(getViewColor(R.color.SF_Color03, indicatorView), getViewColor(R.color.SF_Color02, indicatorView))
        // The slider width values and its height are all pxForView(6) of the indicator view.
        indicatorView.setSliderWidth(pxForView(6, indicatorView).toFloat(), pxForView(6, indicatorView).toFloat())
        val radius = pxForView(6, indicatorView)

        indicatorView.setSliderHeight(radius.toFloat())
        indicatorView.setSlideMode(4)

        indicatorView.setupWithViewPager(binding.viewPager)
        // Seeding with the current source stops the first sourceView emission from counting as a
        // source change.
        currentSong = MusicManager.instance.source

        // These reset the cover, text and lyrics to their defaults, and updateSkin then applies
        // the theme on top.
        updateState(null)
        updateLyric(null, null)
        updateSkin()

        // 根据保存的状态显示或隐藏控制区域
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            showActionGroup()
        } else {
            hideActionGroup()
        }

        // 修改可视化图标
        val visualizeState = SPUtils.getInstance().getString("flag_visualize", "visualize_none")
        // Maps the saved style to an icon: "visualize_none" to none, "visualize_view1" to view1,
        // and any other value to view2.
        val visualizeResource = when {
            visualizeState == "visualize_none" -> {
                R.drawable.icon_visualize_none
            }

            else -> {
                val instance1 = SPUtils.getInstance().getString("flag_visualize", "visualize_none")
                if (instance1 == "visualize_view1") {
                    R.drawable.icon_visualize_view1
                } else {
                    R.drawable.icon_visualize_view2
                }
            }
        }
        binding.icon.loadResourceId(visualizeResource)

        // LiveData also delivers its current value when observed, so this runs once at setup. On a
        // real source change it pushes a fresh state into the controller; every emission clears
        // the shown state and lyrics.
        MusicManager.instance.sourceView
            .observe(viewLifecycleOwner) { source ->
                // 音源变化时重置播放状态
                if (currentSong != source) {
                    currentSong = source
                    QQMusicCarController.instance.stateLiveData.setValue(QQMusicUpdateState())
                }

                updateState(null)
                updateLyric(null, null)
            }

        LyricSizeService.instance.sizeData.observe(viewLifecycleOwner) {
            // Size 1 gives 20 dp for the current line and 16 dp for the others; size 2 gives 28
            // and 24; any other value leaves the sizes unchanged.
            if (it == 1) {
                lyricView?.setCurrentTextSize(dpToPx(20, App.instance))
                lyricView?.setNormalTextSize(dpToPx(16, App.instance))
            } else if (it == 2) {
                lyricView?.setCurrentTextSize(dpToPx(28, App.instance))
                lyricView?.setNormalTextSize(dpToPx(24, App.instance))
            }
        }

        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateState(it)
        }

        LyricManager.instance.lyrics
            .observe(viewLifecycleOwner) {
                // The lyric map is keyed by song title: with no state the key is "", and a title
                // with no entry yields null, which clears the lyric view.
                val state = QQMusicCarController.instance.stateData.getValue()
                val musicTitle = state?.title ?: ""

                updateLyric(state, it.get(musicTitle))
            }

        // 点击切换控制区域的显示状态
        binding.rootLayout.setOnClickListener {
            // Tapping the background toggles the control bar based on its current visibility.
            if (binding.actionGroup.visibility == View.VISIBLE) hideActionGroup() else showActionGroup()
        }

        binding.pre.setOnClickListener { QQMusicCarController.instance.playPre() } // 上一首

        binding.next.setOnClickListener { QQMusicCarController.instance.playNext() } // 下一首

        binding.play.setOnClickListener { QQMusicCarController.instance.playOrPause() } // 暂停和开始

        // 依次切换可视化样式
        binding.icon.setOnClickListener {
            // Cycles the style none to view1 to view2 and back to none; any state other than none
            // or view1 counts as view2 and goes to none.
            val visualize = when {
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

            binding.icon.loadResourceId(visualize, 0)
            // A sticky post, so visualizer views that subscribe later still receive the latest
            // style.
            BusUtils.postSticky("change_visualize")
        }

        // This button only hides the bar; showing it again takes a tap on the page or on the
        // background.
        binding.hideBg.setOnClickListener { hideActionGroup() } // 隐藏控制区域

        // 点击歌词或封面切换控制区域的显示状态
        lyricView?.setOnClickListener {
            if (binding.actionGroup.visibility == View.VISIBLE) hideActionGroup() else showActionGroup()
        }
        lyricPage?.setOnClickListener {
            if (binding.actionGroup.visibility == View.VISIBLE) hideActionGroup() else showActionGroup()
        }
        coverBgView?.setOnClickListener {
            if (binding.actionGroup.visibility == View.VISIBLE) hideActionGroup() else showActionGroup()
        }
        coverImageView?.setOnClickListener {
            if (binding.actionGroup.visibility == View.VISIBLE) hideActionGroup() else showActionGroup()
        }
        coverPage?.setOnClickListener {
            if (binding.actionGroup.visibility == View.VISIBLE) hideActionGroup() else showActionGroup()
        }
    }

    // 依次切换可视化样式
    @BusUtils.Bus(tag = "key_ai_switch_visualize")
    fun switchVisualize() {
        // Runs the same none to view1 to view2 to none cycle as the icon click, but triggered by
        // the "key_ai_switch_visualize" bus tag.
        val visualize = when {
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

        binding.icon.loadResourceId(visualize, 0)
        BusUtils.postSticky("change_visualize")
    }
}
