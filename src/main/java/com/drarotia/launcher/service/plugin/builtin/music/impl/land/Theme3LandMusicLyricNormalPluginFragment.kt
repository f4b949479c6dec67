/*
 * Shows a landscape music card whose two-page pager holds a lyric view and a rotating album cover,
 * plus previous, play, next, source-icon and visualizer buttons. initViews binds the layout and
 * restores the saved page index and lyric visibility from SPUtils. It applies optional Theme1Bean
 * skin images, then observes LiveData from MusicManager, LyricSizeService, QQMusicCarController
 * and LyricManager. Each emission ends in updateState or updateLyrics, which redraw the cover,
 * text, play button and lyric lines. The SPUtils flag "key_lyric_show_state" is shared state read
 * by initViews, toggleLyric and updatePageControls. The visualizer mode cycles through three
 * stored values, and every change is announced with the sticky BusUtils tag "change_visualize".
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.files.Mp3FileScanner
import app.geo.MusicStateUtils
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.lyric.background.LyricBackgroundTarget
import app.lyric.background.LyricSecondBackgroundTarget
import app.util.PackageUtils
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcherv4.R

class Theme3LandMusicLyricNormalPluginFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_plugin_theme3_land_music_lyric_normal

    override fun isEventBusEnabled(): Boolean = true

    lateinit var binding: LayoutFragmentPluginTheme3LandMusicLyricNormalBinding

    /**
     * Last music source package seen; the sourceView observer compares against it to detect a real
     * source change. Starts empty and is seeded from MusicManager before the first observer call.
     */
    private var myPackge: String = ""

    override fun initViews() {
        // Binding must exist before anything below, since every view access goes through it; it
        // wraps the already inflated root.
        binding = LayoutFragmentPluginTheme3LandMusicLyricNormalBinding.bind(getRootView())

        if (HomeThemeService.instance.getThemeName() == "theme_2") {
            binding.bg.setBackgroundResource(R.drawable.shape_theme2_portrait_media_plugin_full_top_bg)
        }

        // Each control's touch target grows by 12dp on every side, converted with the application
        // context.
        ClickUtils.expandClickArea(binding.icon, dpToPx(12, App.instance))
        ClickUtils.expandClickArea(binding.pre, dpToPx(12, App.instance))
        ClickUtils.expandClickArea(binding.play, dpToPx(12, App.instance))
        ClickUtils.expandClickArea(binding.next, dpToPx(12, App.instance))
        ClickUtils.expandClickArea(binding.hideBg, dpToPx(12, App.instance))


        // Restores the last page shown; DEFAULT_INDEX 0 is the lyric page because lyricView is
        // added to pageList first and coverView second.
        coverPageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", DEFAULT_INDEX)
        val pageList = ArrayList<View>()
        // Inflated with no parent because MyPagerAdapter adds and removes these exact instances
        // itself; the add order fixes the indexes 0 (lyric) and 1 (cover) that updatePageControls
        // switches on.
        lyricView = layoutInflater.inflate(R.layout.layout_item_lyric, null)
        coverView = layoutInflater.inflate(R.layout.layout_item_cover, null)
        pageList.add(lyricView!!)
        pageList.add(coverView!!)
        val myPagerAdapter = MyPagerAdapter(pageList)
        binding.viewPager.adapter = myPagerAdapter
        binding.viewPager.setCurrentItem(coverPageIndex, false)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(positon: Int, positionOffset: Float, positionOffsetPix: Int) {}

            // Persisting the position lets the next initViews reopen the same page, and
            // updatePageControls then swaps the source icon and the visualizer button for that
            // page.
            override fun onPageSelected(position: Int) {
                coverPageIndex = position
                SPUtils.getInstance().put("key_lyric_cover_page_index", position)
                updatePageControls()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        lyricViewX = lyricView?.findViewById(R.id.lyrics)
        coverBg = coverView?.findViewById(R.id.cover_bg)
        coverImage = coverView?.findViewById(R.id.cover)

        // The flag mirrors the animation listener below so updateState does not restart a rotation
        // that is already running.
        coverRotateAnimPlaying = false
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        rotateAnimation?.setInterpolator(LinearInterpolator())
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                coverRotateAnimPlaying = true
            }

            override fun onAnimationEnd(animation: Animation) {
                coverRotateAnimPlaying = false
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Rotation starts right away; updateState clears it whenever the state it draws is not
        // playing.
        coverImage?.startAnimation(rotateAnimation)

        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(getViewColor(R.color.SF_Color03, this), getViewColor(R.color.SF_Color02, this))
            setSliderWidth(pxForView(6, this).toFloat(), pxForView(6, this).toFloat())
            setSliderHeight(pxForView(6, this).toFloat())
            setSlideMode(4)
            setupWithViewPager(binding.viewPager)
        }

        // Seeding myPackge with the current source means a first sourceView emission equal to it
        // does not reset the controller state; the two calls after it draw the default state and
        // an empty lyric list.
        myPackge = MusicManager.instance.source
        updateState(null)
        updateLyrics(null, null)

        val themeBean = SkinService.instance.currentThemeBean
        // Only Theme1Bean skins are applied; every path and offset is taken from landBean in
        // landscape and portBean otherwise, and missing offsets become 0.
        if (themeBean is Theme1Bean) {
            // Any Throwable stops the skin setup at the failing step and is swallowed, so the
            // layout keeps its defaults for everything not yet applied.
            try {
                val bg = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.bg else themeBean.portBean?.pluginMusic?.bg
                val fg = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.fg else themeBean.portBean?.pluginMusic?.fg
                val left_up = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.left_up else themeBean.portBean?.pluginMap?.left_up
                val left_down = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.left_down else themeBean.portBean?.pluginMap?.left_down
                val left_middle = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.left_middle else themeBean.portBean?.pluginMap?.left_middle
                val right_up = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.right_up else themeBean.portBean?.pluginMap?.right_up
                val right_down = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.right_down else themeBean.portBean?.pluginMap?.right_down
                val right_middle = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.right_middle else themeBean.portBean?.pluginMap?.right_middle
                val middle_up = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.middle_up else themeBean.portBean?.pluginMap?.middle_up
                val middle_down = if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.middle_down else themeBean.portBean?.pluginMap?.middle_down
                val left_middle_offset = (if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.left_middle_offset else themeBean.portBean?.pluginMusic?.left_middle_offset) ?: 0
                val right_middle_offset = (if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.right_middle_offset else themeBean.portBean?.pluginMusic?.right_middle_offset) ?: 0
                val middle_up_offset = (if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.middle_up_offset else themeBean.portBean?.pluginMusic?.middle_up_offset) ?: 0
                val middle_down_offset = (if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.middle_down_offset else themeBean.portBean?.pluginMusic?.middle_down_offset) ?: 0


                // Each decoration is replaced only when its path names an existing file, so a null
                // or stale path leaves the layout image in place.
                if (FileUtils.isFile(left_up)) binding.leftUp.loadImageWithDefaults(left_up)
                if (FileUtils.isFile(left_down)) binding.leftDown.loadImageWithDefaults(left_down)
                if (FileUtils.isFile(left_middle)) binding.leftMiddle.loadImageWithDefaults(left_middle)
                if (FileUtils.isFile(right_up)) binding.rightUp.loadImageWithDefaults(right_up)
                if (FileUtils.isFile(right_down)) binding.rightDown.loadImageWithDefaults(right_down)
                if (FileUtils.isFile(right_middle)) binding.rightMiddle.loadImageWithDefaults(right_middle)
                if (FileUtils.isFile(middle_up)) binding.middleUp.loadImageWithDefaults(middle_up)
                if (FileUtils.isFile(middle_down)) binding.middleDown.loadImageWithDefaults(middle_down)
                // 布局完成后应用主题配置的偏移量
                binding.root.post {
                    binding.leftMiddle.translationX = left_middle_offset.toFloat()
                    binding.rightMiddle.translationX = right_middle_offset.toFloat()
                    binding.middleUp.translationY = middle_up_offset.toFloat()
                    binding.middleDown.translationY = middle_down_offset.toFloat()
                }
                // Background and foreground go through custom Glide targets that are handed this
                // fragment.
                if (FileUtils.isFile(bg)) Glide.with(App.instance).load(bg).into(LyricBackgroundTarget(this))
                if (FileUtils.isFile(fg)) Glide.with(App.instance).load(fg).into(LyricSecondBackgroundTarget(this))

                val typeface = if (ScreenUtils.isLandscape()) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
                binding.title.setTypeface(typeface)
                binding.desc.setTypeface(typeface)
            } catch (e: Throwable) {
            }
        }


        // A missing key counts as shown, so a first run starts with the controls visible.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) { // 默认显示歌词
            showLyric()
        } else {
            hideLyric()
        }

        // Saved flag "visualize_none" maps to the none icon, "visualize_view1" to the view1 icon,
        // and any other value to the view2 icon.
        binding.visualizeIcon.loadResourceId(
            if (SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_none") R.drawable.icon_visualize_none
            else if (SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_view1") R.drawable.icon_visualize_view1
            else R.drawable.icon_visualize_view2
        )

        // Runs here for the hidden case too; showLyric also schedules its own call after posting.
        updatePageControls()

        // Mark: 初始化观察者

        MusicManager.instance.sourceView.observe(viewLifecycleOwner) {
            // On a real source change the new package is stored and a fresh QQMusicUpdateState is
            // pushed into the controller's stateLiveData.
            if (myPackge != it) {
                myPackge = it
                QQMusicCarController.instance.stateLiveData.value = QQMusicUpdateState()
            }
            // Icon choice: installed "com.android.bluetooth" gets the bluetooth drawable, another
            // installed package gets its app icon, an uninstalled "com.tencent.qqmusiccar" gets
            // the QQ drawable, and anything else clears the icon.
            binding.icon.loadDrawable(
                if (PackageUtils.isPackageInstalled(it)) {
                    if (it == "com.android.bluetooth") resources.getDrawable(R.drawable.ic_bluetooth_music)
                    else AppUtils.getAppIcon(it)
                } else if (it == "com.tencent.qqmusiccar") resources.getDrawable(R.drawable.icon_qq)
                else null
            )
            // Runs on every emission, changed or not, so the cover, text and lyrics drop back to
            // defaults until new state arrives.
            updateState(null)
            updateLyrics(null, null)
        }

        // Mark: 初始换字体大小
        LyricSizeService.instance.sizeData.observe(viewLifecycleOwner) {
            // Size 1 gives 20dp current and 16dp normal lines, size 2 gives 28dp and 24dp; any
            // other value leaves the sizes as they were.
            if (it == 1){
                lyricViewX?.setCurrentTextSize(dpToPx(20, App.instance))
                lyricViewX?.setNormalTextSize(dpToPx(16, App.instance))
            } else
            if (it == 2){
                lyricViewX?.setCurrentTextSize(dpToPx(28, App.instance))
                lyricViewX?.setNormalTextSize(dpToPx(24, App.instance))
            }
        }


        // Mark: 音乐状态
        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) {
            updateState(it)
        }

        // Mark: 歌词状态
        LyricManager.instance.lyricMapLiveData.observe(viewLifecycleOwner) {
            // Lyrics are looked up in the map by the current song title, or by the empty string
            // when there is no state; updateLyrics clears the view when either the state or the
            // entry is null.
            updateLyrics(QQMusicCarController.instance.stateData.value, it[QQMusicCarController.instance.stateData.value?.title ?: ""])
        }

        // Mark: 交互


        // 页面事件开关
        binding.rootLayout.setOnClickListener {
            // Every surface of the card, including both pager pages below, routes taps to
            // toggleLyric.
            toggleLyric()
        }
        binding.pre.setOnClickListener {
            QQMusicCarController.instance.playPre()
        }
        binding.next.setOnClickListener {
            QQMusicCarController.instance.playNext()
        }
        binding.play.setOnClickListener {
            QQMusicCarController.instance.playOrPause()
        }
        binding.icon.setOnClickListener {
            MusicManager.instance.switchSource(it)
        }
        // Cycles none to view1 to view2 and back to none, storing the new mode through
        // Mp3FileScanner before the sticky event is posted.
        binding.visualizeIcon.setOnClickListener {
            binding.visualizeIcon.loadResourceId(
                if (Mp3FileScanner.isVisualizeNone()) R.drawable.icon_visualize_view1.also {
                    Mp3FileScanner.setVisualize("visualize_view1")
                }
                else if (Mp3FileScanner.isVisualizeView1()) R.drawable.icon_visualize_view2.also { Mp3FileScanner.setVisualize("visualize_view2") }
                else R.drawable.icon_visualize_none.also {
                    Mp3FileScanner.setVisualize("visualize_none")
                }
            )
            BusUtils.postSticky("change_visualize")
        }
        binding.hideBg.setOnClickListener {
            hideLyric()
        }
        lyricViewX?.setOnClickListener {
            toggleLyric()
        }
        lyricView?.setOnClickListener {
            toggleLyric()
        }
        coverBg?.setOnClickListener {
            toggleLyric()
        }
        coverImage?.setOnClickListener {
            toggleLyric()
        }
        coverView?.setOnClickListener {
            toggleLyric()
        }
    }

    /**
     * Only acts when no visualizer is active, moving to view1 and writing the SPUtils flag
     * directly; in any other mode it does nothing.
     */
    @BusUtils.Bus(tag = "key_ai_open_visualize")
    fun openVisualize() = if (SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_none") {
        binding.visualizeIcon.loadResourceId(R.drawable.icon_visualize_view1)
        SPUtils.getInstance().put("flag_visualize", "visualize_view1")
        BusUtils.postSticky("change_visualize")
    } else { } // 有可视化，不再开启

    @BusUtils.Bus(tag = "key_ai_close_visualize")
    fun closeVisualize() {
        // Unlike openVisualize, this always forces the none mode and posts the event even when the
        // mode is already none.
        binding.visualizeIcon.loadResourceId(R.drawable.icon_visualize_none)
        SPUtils.getInstance().put("flag_visualize", "visualize_none")
        BusUtils.postSticky("change_visualize")
    }

    @BusUtils.Bus(tag = "key_ai_switch_visualize")
    fun switchVisualize() {
        binding.visualizeIcon.loadResourceId(
            if (Mp3FileScanner.isVisualizeNone()) R.drawable.icon_visualize_view1.also { Mp3FileScanner.setVisualize("visualize_view1") }
            else if (Mp3FileScanner.isVisualizeView1()) R.drawable.icon_visualize_view2.also { Mp3FileScanner.setVisualize("visualize_view2") }
            else R.drawable.icon_visualize_none.also { Mp3FileScanner.setVisualize("visualize_none") },
            0
        )
        BusUtils.postSticky("change_visualize")
    }

    fun toggleLyric() {
        // When the controls are shown a tap opens the music app instead of hiding them; hiding
        // happens only through the hideBg button.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) // 默认显示歌词
            QQMusicCarController.launchMusicApp(requireContext())
        else
            showLyric()
    }

    fun hideLyric() {
        // Hides the control group and persists false so the next initViews restores the hidden
        // state.
        hideInvisible(binding.actionGroup)
        SPUtils.getInstance().put("key_lyric_show_state", false)
    }

    fun showLyric() {
        // The flag is written before the post so the posted updatePageControls reads true and
        // applies the page-specific buttons.
        SPUtils.getInstance().put("key_lyric_show_state", true)
        binding.root.post {
            showView(binding.actionGroup)
            updatePageControls()
        }
    }

    /**
     * Views and animation state shared by initViews, the listeners and updateState; they are
     * filled in initViews and stay null before it runs.
     */
    var coverRotateAnimPlaying: Boolean = false
    var coverImage: ImageView? = null
    var coverBg: ImageView? = null
    var lyricViewX: LyricViewX? = null
    var lyricView: View? = null
    var coverView: View? = null
    var coverPageIndex = DEFAULT_INDEX
    var rotateAnimation: Animation? = null

    fun updatePageControls() {
        // Does nothing while the controls are hidden; page 0 shows the source icon and hides the
        // visualizer button, page 1 does the reverse, and any other index changes nothing.
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) { // 默认显示歌词
            when (coverPageIndex) {
                0 -> {
                    showView(binding.icon)
                    hideInvisible(binding.visualizeIcon)
                }
                1 -> {
                    hideInvisible(binding.icon)
                    showView(binding.visualizeIcon)
                }
            }
        }
    }


    /**
     * Pager adapter over a fixed list of prebuilt views: instantiateItem adds the stored instance
     * and returns it as its key, so the identity check in isViewFromObject matches, and
     * destroyItem detaches it so it can be added again.
     */
    class MyPagerAdapter(private val pageList: ArrayList<View>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pageList[position])
        }

        override fun getCount(): Int = pageList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pageList[position])
            return pageList[position]
        }
    }

    /**
     * A null state becomes a default QQMusicUpdateState, so all fields below are read from a real
     * object.
     */
    fun updateState(musicUpdateState: QQMusicUpdateState?) {
        var updateState = musicUpdateState
        if (updateState == null) {
            updateState = QQMusicUpdateState()
            // 无音乐播放时，显示默认的音乐信息
        }
        // 显示音乐信息
        if (updateState.albumImgUrl.isEmpty()) {
            coverImage?.loadResourceId(R.drawable.icon_music_default_cover, configure = { })
        } else {
            coverImage?.loadImageWithDefaults(
                image = updateState.albumImgUrl,
                configure = { }
            )
        }
        binding.title.text = updateState.title
        // With an empty artist list, getOrNull(0) yields null, and an empty singer is turned into
        // null by takeIf, so the description is cleared in both cases.
        binding.desc.text = updateState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        binding.play.isSelected = MusicStateUtils.isPlaying(updateState)
        LogUtils.i(
            "state.isPlaying=${MusicStateUtils.isPlaying(updateState)},isCoverRotateAnimPlaying=$coverRotateAnimPlaying"
        )
        if (MusicStateUtils.isPlaying(updateState)) {
            // While playing, the lyric view is moved to curTime with false as its second argument,
            // unlike the true passed after a fresh load in updateLyrics.
            lyricViewX?.updateTime(updateState.curTime, false)
            // 页面动画
            if (!coverRotateAnimPlaying) {
                coverImage?.startAnimation(rotateAnimation)
            }
        } else {
            coverImage?.clearAnimation()
        }
    }

    // 歌词
    fun updateLyrics(musicUpdateState: QQMusicUpdateState?, item: LyricData?){
        // Lyrics load only when both the state and the lyric data are present; each sentence
        // becomes a LyricLine at its fromTime, with null content shown as an empty string, and the
        // view then jumps to curTime. Otherwise an empty list clears the display.
        val lyrics = item?.sentences
        if (musicUpdateState != null && lyrics != null) {
            lyricViewX?.loadLyric(
                lyrics.map {
                    LyricLine(it.fromTime, it.content ?: "")
                }
            )
            lyricViewX?.updateTime(musicUpdateState.curTime, true)
        } else {
            lyricViewX?.loadLyric(ArrayList())
        }
    }


    companion object {
        /**
         * Index of the lyric page, used when no page index has been saved yet.
         */
        const val DEFAULT_INDEX = 0
    }
}
