/*
 * Shows the music plugin's lyric-and-cover panel: a two-page pager with scrolling lyrics on page 0
 * and a rotating album cover on page 1, plus title, artist, a visualize icon and
 * previous/play/next buttons. initViews builds the pages, restores the last page and action-group
 * visibility from SPUtils, applies theme images, then subscribes to LiveData for source changes,
 * lyric size, playback state and lyric data. Each playback state flows through updateState, which
 * redraws cover, text and play button and starts or stops the cover rotation; lyric data flows
 * through updateLyric. The "flag_visualize" preference is shared by the icon and the three
 * bus-tagged visualize methods.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentPluginLandMusicLyricNormalBinding
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX
import com.drarotia.launcherv4.R
import app.geo.MusicStateUtils
import app.files.Mp3FileScanner
import app.lanrivia.NewsLandLyricOffsetRunnable
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.hideInvisible
import app.util.ui.loadImage
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView
import java.util.ArrayList

class LandMusicLyricNormalPluginFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentPluginLandMusicLyricNormalBinding

    /**
     * Held as fields because the listeners, updateLyric and updateState reach into these pages
     * after inflation; all stay null until initViews runs.
     */
    private var lyricPage: View? = null
    private var coverView: View? = null
    private var lyricView: LyricViewX? = null
    private var coverBgView: ImageView? = null
    var coverImageView: ImageView? = null
    /**
     * isCoverRotating is set only by the animation listener below; updateState reads it so a
     * running rotation is not restarted on every state update.
     */
    var rotateAnimation: Animation? = null
    var isCoverRotating: Boolean = false
    /**
     * Pager position, 0 for the lyric page and 1 for the cover page, persisted under
     * "key_lyric_cover_page_index".
     */
    var savedPageIndex: Int = defaultIndex
    /**
     * Compared with each sourceView value to tell a real source switch from a repeated emission.
     */
    private var currentSong: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_land_music_lyric_normal
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        binding = LayoutFragmentPluginLandMusicLyricNormalBinding.bind(rootView2)

        // updateSkin, called later, can still replace this background with a theme image for
        // Theme1Bean or Theme2Bean.
        if (HomeThemeService.getInstance().getThemeName() == "theme_2") {
            binding.bg.setBackgroundResource(R.drawable.shape_theme2_portrait_media_plugin_full_top_bg)
        }

        // 12 dp converted to pixels and added around each small control so it is easier to hit.
        val clickPadding = dpToPx(12, App.instance)
        ClickUtils.expandClickArea(binding.icon, clickPadding)
        ClickUtils.expandClickArea(binding.pre, clickPadding)
        ClickUtils.expandClickArea(binding.play, clickPadding)
        ClickUtils.expandClickArea(binding.next, clickPadding)
        ClickUtils.expandClickArea(binding.hideBg, clickPadding)

        // First run falls back to defaultIndex, the lyric page.
        savedPageIndex =
            SPUtils.getInstance().getInt("key_lyric_cover_page_index", defaultIndex)

        val themeName = HomeThemeService.instance.getThemeName()
        // Insertion order fixes page positions: lyric page at 0, cover at 1, which is what
        // savedPageIndex stores.
        val viewList = ArrayList<View>()

        // item1
        lyricPage = layoutInflater.inflate(R.layout.layout_item_lyric, null)

        // item2
        coverView = if (themeName == "theme_4") {
            layoutInflater.inflate(R.layout.layout_item_cover_small, null)
        } else if (themeName == "theme_2" && ScreenUtils.isLandscape() && UISwitch.switchDpiScale) {
            layoutInflater.inflate(R.layout.layout_item_cover_small, null)
        } else {
            layoutInflater.inflate(R.layout.layout_item_cover, null)
        }


        viewList.add(lyricPage!!)
        viewList.add(coverView!!)

        // The adapter keeps both views for the fragment's whole life; pages are added and removed,
        // never recreated.
        val myPagerAdapter = MyPagerAdapter(viewList)
        binding.viewPager.adapter = myPagerAdapter
        // Passing false skips the smooth scroll, so the restored page appears without an animated
        // swipe.
        binding.viewPager.setCurrentItem(savedPageIndex, false)
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only selection matters; persisting each new position lets the next initViews reopen
            // the same page.
            override fun onPageSelected(position: Int) {
                savedPageIndex = position
                SPUtils.getInstance().put("key_lyric_cover_page_index", position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

        // The pages are inflated outside the binding, so their children are looked up directly on
        // each page view.
        lyricView = lyricPage?.findViewById(R.id.lyrics)
        coverBgView = coverView?.findViewById(R.id.cover_bg)
        coverImageView = coverView?.findViewById(R.id.cover)

        // Reset before the animation is loaded; onAnimationStart flips it to true once rotation
        // actually begins.
        isCoverRotating = false
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // A linear interpolator keeps the rotation speed constant instead of easing at the start
        // and end of each cycle.
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                isCoverRotating = true
            }

            override fun onAnimationEnd(animation: Animation?) {
                isCoverRotating = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        // Rotation starts right away; the updateState(null) call below clears it unless the blank
        // state counts as playing.
        coverImageView?.startAnimation(rotateAnimation)

        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(getViewColor(R.color.SF_Color03, this), getViewColor(R.color.SF_Color02, this))
            setSliderWidth(pxForView(6, this).toFloat(), pxForView(6, this).toFloat())
            setSliderHeight(pxForView(6, this).toFloat())
            // rounded-rectangle slider style
            setSlideMode(4)
            setupWithViewPager(binding.viewPager)
        }

        // Taking the current source first means the first sourceView emission for the same source
        // does not reset the controller's state.
        currentSong = MusicManager.instance.source

        // Initial render with a blank state and no lyric data: the lyric view is emptied and a
        // default or theme cover is shown.
        updateState(null)
        updateLyric(null, null)
        updateSkin()

        // Defaults to true, so the action group is visible until the user hides it.
        if (SPUtils.getInstance()
                .getBoolean("key_lyric_show_state", true)
        ) showActionGroup() else hideActionGroup()

        // "visualize_none" maps to the none icon, "visualize_view1" to the view1 icon, and any
        // other stored value, including "visualize_view2", to the view2 icon.
        val visualizeDrawable =
            if (SPUtils.getInstance()
                    .getString("flag_visualize", "visualize_none") == "visualize_none"
            ) R.drawable.icon_visualize_none
            else {
                if (SPUtils.getInstance()
                        .getString("flag_visualize", "visualize_none") == "visualize_view1"
                ) R.drawable.icon_visualize_view1 else R.drawable.icon_visualize_view2
            }

        binding.icon.loadResourceId(visualizeDrawable)


        // On a source switch a blank QQMusicUpdateState is written to stateLiveData; every
        // emission, switch or not, then redraws with a blank state and clears the lyrics until the
        // next state or lyric update arrives.
        MusicManager.instance.sourceView.observe(viewLifecycleOwner) {
            if (currentSong != it) {
                currentSong = it
                QQMusicCarController.instance.stateLiveData.value =
                    QQMusicUpdateState()
            }
            updateState(null)
            updateLyric(null, null)
        }

        // Size 1 sets 20 dp current and 16 dp normal text, size 2 sets 28 dp and 24 dp; any other
        // value leaves the current sizes as they are.
        LyricSizeService.instance.sizeData.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    lyricView?.setCurrentTextSize(dpToPx(20, App.instance))
                    lyricView?.setNormalTextSize(dpToPx(16, App.instance))
                }
                2 -> {
                    lyricView?.setCurrentTextSize(dpToPx(28, App.instance))
                    lyricView?.setNormalTextSize(dpToPx(24, App.instance))
                }
                else -> {
                }
            }
        }

        QQMusicCarController.instance.stateData.observe(viewLifecycleOwner) { updateState(it) }

        // Lyrics are looked up by the current song title; with no state the key is "", and a title
        // with no entry gives null, which updateLyric turns into an empty lyric view.
        LyricManager.instance.lyricData.observe(viewLifecycleOwner) { map ->
            val value = QQMusicCarController.instance.stateData.value
            updateLyric(value, map[value?.title ?: ""])
        }

        // Every surface on both pages re-shows the action group; only hideBg hides it.
        binding.rootLayout.setOnClickListener { showActionGroup() }
        binding.pre.setOnClickListener { QQMusicCarController.instance.playPre() }
        binding.next.setOnClickListener { QQMusicCarController.instance.playNext() }
        binding.play.setOnClickListener { QQMusicCarController.instance.playOrPause() }
        binding.icon.setOnClickListener { switchVisualize() }
        binding.hideBg.setOnClickListener { hideActionGroup() }
        lyricView?.setOnClickListener { showActionGroup() }
        lyricPage?.setOnClickListener { showActionGroup() }

        coverBgView?.setOnClickListener { showActionGroup() }
        coverImageView?.setOnClickListener { showActionGroup() }
        coverView?.setOnClickListener { showActionGroup() }

    }

    /**
     * Clears the view when either the state or the sentence list is missing; otherwise each
     * sentence becomes LyricLine(fromTime, content, or "" when content is null) and the view seeks
     * to state.curTime, so three sentences with curTime at 5000 load three lines and highlight
     * whichever line that time falls on.
     */
    private fun updateLyric(state: QQMusicUpdateState?, data: LyricData?) {
        val sentences = data?.sentences
        if (state == null || sentences == null) {
            lyricView?.loadLyric(mutableListOf())
        } else {
            lyricView?.let { lyric ->
                lyric.loadLyric(sentences.map { LyricLine(it.fromTime, it.content ?: "") })
            }
            lyricView?.updateTime(state.curTime, true)
            Log.d("zero", "updateLyric: ----->更新歌词${data?.sentences}------context=$context")
        }
    }

    /**
     * Theme1Bean supplies eight map-corner images, four offsets, background, foreground and font;
     * Theme2Bean supplies only background, foreground and font; any other bean changes nothing.
     * Landscape reads landBean, portrait reads portBean, and any Throwable is swallowed, so
     * whatever was applied before the failure stays.
     */
    private fun updateSkin() {
        val bean = SkinService.instance.currentThemeBean

        if (bean is Theme1Bean) {
            try {
                val pluginBean =
                    if (ScreenUtils.isLandscape()) bean.landBean?.pluginMusic else bean.portBean?.pluginMusic
                val pluginMapBean =
                    if (ScreenUtils.isLandscape()) bean.landBean?.pluginMap else bean.portBean?.pluginMap

                val musicBg = pluginBean?.bg
                val musicFg = pluginBean?.fg

                val mapLeftUp = pluginMapBean?.left_up
                val mapLeftDown = pluginMapBean?.left_down
                val mapLeftMiddle = pluginMapBean?.left_middle
                val mapRightUp = pluginMapBean?.right_up
                val mapRightDown = pluginMapBean?.right_down
                val mapRightMiddle = pluginMapBean?.right_middle
                val mapMiddleUp = pluginMapBean?.middle_up
                val mapMiddleDown = pluginMapBean?.middle_down

                // Missing offsets default to 0.
                val offsetLeftMiddle = pluginBean?.left_middle_offset ?: 0
                val offsetRightMiddle = pluginBean?.right_middle_offset ?: 0
                val offsetMiddleUp = pluginBean?.middle_up_offset ?: 0
                val offsetMiddleDown = pluginBean?.middle_down_offset ?: 0
                // Each corner image is loaded only when its path names an existing file; otherwise
                // the layout's own image remains.
                if (FileUtils.isFile(mapLeftUp)) binding.leftUp.loadImage(mapLeftUp)
                if (FileUtils.isFile(mapLeftDown)) binding.leftDown.loadImage(mapLeftDown)
                if (FileUtils.isFile(mapLeftMiddle)) binding.leftMiddle.loadImage(mapLeftMiddle)
                if (FileUtils.isFile(mapRightUp)) binding.rightUp.loadImage(mapRightUp)
                if (FileUtils.isFile(mapRightDown)) binding.rightDown.loadImage(mapRightDown)
                if (FileUtils.isFile(mapRightMiddle)) binding.rightMiddle.loadImage(mapRightMiddle)
                if (FileUtils.isFile(mapMiddleUp)) binding.middleUp.loadImage(mapMiddleUp)
                if (FileUtils.isFile(mapMiddleDown)) binding.middleDown.loadImage(mapMiddleDown)

                // Posted to the root view's message queue, so the offsets are applied after
                // initViews returns rather than inside this call.
                binding.root.post(
                    NewsLandLyricOffsetRunnable(
                        this,
                        offsetLeftMiddle,
                        offsetRightMiddle,
                        offsetMiddleUp,
                        offsetMiddleDown,
                        1
                    )
                )

                if (FileUtils.isFile(musicBg)) {
                    // Loaded through the application context, so the request follows the
                    // application's lifecycle and the background is set whenever the image
                    // arrives.
                    Glide.with(App.instance).load(musicBg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.bg.setBackgroundDrawable(resource)
                            }
                        })
                }

                if (FileUtils.isFile(musicFg)) {
                    Glide.with(App.instance).load(musicFg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
                }

                // A null typeface leaves title and desc on the default font.
                val fontTypeface =
                    if (ScreenUtils.isLandscape()) bean.landBean?.fontTypeface else bean.portBean?.fontTypeface

                binding.title.typeface = fontTypeface
                binding.desc.typeface = fontTypeface
            } catch (e: Throwable) {
            }
        } else if (bean is Theme2Bean) {
            try {
                // Theme2Bean carries background and foreground paths directly, with no map images
                // or offsets.
                val musicBg =
                    if (ScreenUtils.isLandscape()) bean.landBean?.pluginMusicBg else bean.portBean?.pluginMusicBg

                val musicFg =
                    if (ScreenUtils.isLandscape()) bean.landBean?.pluginMusicFg else bean.portBean?.pluginMusicFg

                if (FileUtils.isFile(musicBg)) {
                    Glide.with(App.instance).load(musicBg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.bg.setBackgroundDrawable(resource)
                            }
                        })
                }

                if (FileUtils.isFile(musicFg)) {
                    Glide.with(App.instance).load(musicFg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
                }

                val fontTypeface =
                    if (ScreenUtils.isLandscape()) bean.landBean?.fontTypeface else bean.portBean?.fontTypeface

                binding.title.typeface = fontTypeface
                binding.desc.typeface = fontTypeface
            } catch (e: Throwable) {
            }
        }

    }

    /**
     * A null state is replaced by a blank QQMusicUpdateState. Without an album URL the cover comes
     * from Theme2Bean's landBean cover (read in either orientation) when that file exists,
     * otherwise from the default drawable.
     */
    private fun updateState(it: QQMusicUpdateState?) {
        val state = it ?: QQMusicUpdateState()
        binding.apply {
            if (state.albumImgUrl.isEmpty()) {
                val bean = SkinService.instance.currentThemeBean
                if (bean is Theme2Bean) {
                    val cover = bean.landBean?.pluginMusicCover
                    if (FileUtils.isFile(cover)) {
                        coverImageView?.loadImage(cover)
                    } else {
                        coverImageView?.loadResourceId(R.drawable.icon_music_default_cover) { }
                    }
                } else {
                    coverImageView?.loadResourceId(R.drawable.icon_music_default_cover) { }
                }
            } else {
                coverImageView?.loadImage(state.albumImgUrl)
            }
            title.text = state.title
            // Shows the first artist's singer; an empty artist list, a null singer or an empty
            // singer all leave desc with null text.
            desc.text = state.artist.getOrNull(0)?.singer.let {
                if (it.isNullOrEmpty()) {
                    null
                } else {
                    it
                }
            }
            play.isSelected = MusicStateUtils.isPlaying(state)

            LogUtils.i(
                "state.isPlaying=${MusicStateUtils.isPlaying(state)},isCoverRotateAnimPlaying=$isCoverRotating"
            )

            // While playing, the lyric position follows curTime and rotation starts only if not
            // already running, since startAnimation restarts it from its first frame; when not
            // playing the rotation is cleared.
            if (MusicStateUtils.isPlaying(state)) {
                lyricView?.updateTime(state.curTime, false)
                if (!isCoverRotating) coverImageView?.startAnimation(rotateAnimation)
            } else {
                coverImageView?.clearAnimation()
            }
        }
    }

    /**
     * Acts only when nothing is selected, so a user already on view1 or view2 keeps that choice;
     * the sticky post reaches "change_visualize" listeners that register later.
     */
    @BusUtils.Bus(tag = "key_ai_open_visualize")
    fun openVisualize() {
        // AI打开频谱特效
        if (SPUtils.getInstance()
                .getString("flag_visualize", "visualize_none") == "visualize_none"
        ) {
            binding.icon.loadResourceId(R.drawable.icon_visualize_view1)
            SPUtils.getInstance()
                .put("flag_visualize", "visualize_view1")
            BusUtils.postSticky("change_visualize")
        }
    }

    /**
     * Unlike openVisualize, runs regardless of the current value.
     */
    @BusUtils.Bus(tag = "key_ai_close_visualize")
    fun closeVisualize() {
        // AI关闭频谱特效
        binding.icon.loadResourceId(R.drawable.icon_visualize_none)
        SPUtils.getInstance().put("flag_visualize", "visualize_none")
        BusUtils.postSticky("change_visualize")

    }

    /**
     * Cycles none to view1 to view2 and back to none through Mp3FileScanner; the icon click calls
     * this as well as the bus tag.
     */
    @BusUtils.Bus(tag = "key_ai_switch_visualize")
    fun switchVisualize() {
        // 设置频谱特效
        val visualizeDrawable =
            if (Mp3FileScanner.isVisualizeNone()) {
                Mp3FileScanner.setVisualize("visualize_view1")
                R.drawable.icon_visualize_view1
            } else if (Mp3FileScanner.isVisualizeView1()) {
                Mp3FileScanner.setVisualize("visualize_view2")
                R.drawable.icon_visualize_view2
            } else {
                Mp3FileScanner.setVisualize("visualize_none")
                R.drawable.icon_visualize_none
            }

        binding.icon.loadResourceId(visualizeDrawable, 0)
        BusUtils.postSticky("change_visualize")
    }

    /**
     * Lets the "ACTION_HIDE_MUSIC_PLUGIN" bus tag close this fragment through BaseFragment.
     */
    @BusUtils.Bus(tag = "ACTION_HIDE_MUSIC_PLUGIN")
    override fun closeFragment() {
        super.closeFragment()
    }

    /**
     * Persisted so the next initViews restores the hidden state.
     */
    fun hideActionGroup() {
        binding.actionGroup.hideInvisible()
        SPUtils.getInstance().put("key_lyric_show_state", false)
    }

    /**
     * Persisted so the next initViews restores the shown state.
     */
    fun showActionGroup() {
        binding.actionGroup.showView()
        SPUtils.getInstance().put("key_lyric_show_state", true)
    }

    companion object {
        /**
         * Index of the lyric page, used when no saved page exists.
         */
        const val defaultIndex = 0
    }

    /**
     * Fixed-page adapter: each position adds or removes the same view from the container and
     * returns that view as its key, so isViewFromObject is an identity check.
     */
    class MyPagerAdapter(pageList: ArrayList<View>) : PagerAdapter() {

        /**
         * Holds the same list instance that was passed in.
         */
        val pages: List<View> = pageList

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pages[position])
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(pages[position])
            return pages[position]
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }
    }
}
