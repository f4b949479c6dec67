package com.drarotia.launcher.service.lanrivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.window.embedding.f_2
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
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFloatPluginMusicBinding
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
import app.observer3.DispatchingObserverA
import app.observer3.DispatchingObserverB
import app.lanrivia.LanriViaTouchListener
import app.lanrivia.MusicBackdropFallbackTarget
import app.lanrivia.MusicBackdropTarget
import app.lanrivia.MusicCoverFallbackTarget
import app.lanrivia.MusicCoverTarget
import app.lanrivia.MusicLyricOffsetRunnable
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import observer.LiveDataObserver
import app.util.PackageUtils
import playstate.isPlaying
import app.ui.observer2.SwitchObserver
import app.util.ui.getViewColor
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView

class FloatPluginMusic(context: FragmentActivity) : GraphicZoomConstraintLayout(context, null) {

    private val binding = LayoutFloatPluginMusicBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_float_plugin_music, this, true)
    )
    /**
     * The key is prefixed with the class name, so it does not collide with other drag settings in
     * shared preferences.
     */
    private val dragMoveKey = "${FloatPluginMusic::class.simpleName}KEY_ENABLE_DRAG_MOVE"

    // 歌词页
    private var lyricPage: View? = null

    // 封面页
    private var coverPage: View? = null
    /**
     * This is the persisted page restored on creation. It defaults to 0, the lyric page.
     */
    private var pageIndex = SPUtils.getInstance().getInt("key_lyric_cover_page_index", 0)
    var lyricView: LyricViewX? = null
    private var coverBg: ImageView? = null
    private var cover: ImageView? = null

    // 记录状态
    private var lastTitle = ""
    private var lastLyricTime = 0L

    // 动画
    private var animating = false
    private var rotateAnimation: Animation? = null

    init {
        // 歌词 & 封面页
        val themeName = HomeThemeService.instance.getThemeName()
        val pages = ArrayList<View>()
        lyricPage = LayoutInflater.from(App.instance)
            .inflate(R.layout.layout_item_lyric, null)
        // theme_4 always uses the small cover layout. theme_2 uses it only in landscape with the
        // DPI scale switch on.
        val useSmallLayout = themeName == "theme_4" || (themeName == "theme_2" && ScreenUtils.isLandscape() && UISwitch.switchDpiScale)
        coverPage =
            LayoutInflater.from(App.instance)
                .inflate(if (useSmallLayout) R.layout.layout_item_cover_small else R.layout.layout_item_cover, null)
        pages.add(lyricPage!!)
        pages.add(coverPage!!)
        binding.viewPager.adapter = LandMusicLyricNormalPluginFragment.MyPagerAdapter(pages)
        // Without smooth scroll, the restored page shows at once, with no swipe animation on open.
        binding.viewPager.setCurrentItem(pageIndex, false)
        binding.viewPager.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // This fires on every scroll frame, not just on settle, so the stored index
                // follows the page currently under the finger. Pages are lyric at 0 and cover at
                // 1, matching the order they are added below.
                pageIndex = position
                SPUtils.getInstance().put("key_lyric_cover_page_index", pageIndex)
            }

            override fun onPageSelected(position: Int) {}
        })
        lyricView = lyricPage?.findViewById(R.id.lyrics)
        coverBg = coverPage?.findViewById(R.id.cover_bg)
        cover = coverPage?.findViewById(R.id.cover)
        // 封面动画
        animating = false
        // One animation instance is shared by every start call below. The listener keeps the
        // animating flag in step with it.
        rotateAnimation = AnimationUtils.loadAnimation(App.instance, R.anim.rotate)
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animation) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        cover?.startAnimation(rotateAnimation)
        // indicator
        binding.indicator.setOrientation(0)
        binding.indicator.setSliderColor(
            getViewColor(R.color.SF_Color03, binding.indicator),
            getViewColor(R.color.SF_Color02, binding.indicator)
        )
        binding.indicator.setSliderWidth(
            pxForView(6, binding.indicator).toFloat(),
            pxForView(6, binding.indicator).toFloat()
        )
        binding.indicator.setSliderHeight(pxForView(6, binding.indicator).toFloat())
        binding.indicator.setSlideMode(4)
        binding.indicator.setupWithViewPager(binding.viewPager)

        // Every surface of the window routes to lyricVisibility. ClickGuard drops rapid repeat
        // taps.
        binding.rootLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            lyricVisibility()
        }
        binding.pre.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(2)
            // The rotation is restarted on skip so the cover spins for the incoming track.
            cover?.startAnimation(rotateAnimation)
        }
        binding.next.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            QQMusicCarController.instance.sendMediaControl(3)
            cover?.startAnimation(rotateAnimation)
        }
        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }
        binding.icon.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("key_type", "music")
            Router.navigateToIdFromView(R.id.pluginAppSelectFragment, bundle, it)
        }
        binding.lock.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // An unset key counts as true, so dragging is enabled by default. Each tap flips the
            // stored value before the UI is refreshed from it.
            SPUtils.getInstance().put(dragMoveKey, !SPUtils.getInstance().getBoolean(dragMoveKey, true))
            refreshLockState()
        }
        binding.hideBg.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Hiding is persisted, so the next attach and the next tap see the hidden state.
            binding.actionGroup.hideInvisible()
            SPUtils.getInstance().put("key_lyric_show_state", false)
        }
        lyricView?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            lyricVisibility()
        }
        lyricPage?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            lyricVisibility()
        }
        coverBg?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            lyricVisibility()
        }
        cover?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            lyricVisibility()
        }
        coverPage?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            lyricVisibility()
        }
    }

    private val musicSourceObserver = LiveDataObserver(2, this)
    private val qqStateObserver = DispatchingObserverA(this, 3)
    private val lyricObserver = DispatchingObserverB(this, 3)
    private val lyricSizeObserver = SwitchObserver(this, 4)

    companion object {
        private fun FloatPluginMusic.lyricVisibility() {
            // When lyrics are shown, a tap opens the music app. When they were hidden, the first
            // tap only restores the shown state and does not launch the app.
            if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
                // 跳转到音乐app
                QQMusicCarController.launchMusicApp(context)
            } else {
                SPUtils.getInstance().put("key_lyric_show_state", true)
                binding.root.post(f_2(binding, this, 4))
            }
        }
    }

    fun updateLyrics(state: QQMusicUpdateState?, lyrics: LyricData?) {
        val sentences = lyrics?.sentences
        // Lyrics are cleared when either the state or the sentence list is missing. Lines with
        // null content are kept as empty strings, so timing stays aligned.
        if (state != null && sentences != null) {
            lyricView?.let { v ->
                val list = sentences.map {
                    LyricLine(it.fromTime, it.content ?: "")
                }
                v.loadLyric(list)
            }
            lyricView?.updateTime(state.curTime, false)
        } else {
            lyricView?.loadLyric(mutableListOf())
        }
    }

    fun updateMusicSource(pkgName: String?) {
        // Only an installed package gets an icon. Bluetooth uses a bundled drawable instead of its
        // app icon. QQ Music Car gets a bundled icon even when not installed. Any other package,
        // including null, shows no icon.
        val icon = if (PackageUtils.isPackageInstalled(pkgName)) {
            if (pkgName != "com.android.bluetooth") {
                AppUtils.getAppIcon(pkgName)
            } else {
                AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_bluetooth_music)
            }
        } else if (pkgName == "com.tencent.qqmusiccar") {
            AppCompatResources.getDrawable(binding.root.context, R.drawable.icon_qq)
        } else {
            null
        }
        binding.icon.loadDrawable(icon) {
            transform(CircleCrop())
        }
    }

    fun updateState(state: QQMusicUpdateState?) {
        // A null state is replaced by an empty instance, so the cover, title and play button reset
        // instead of keeping the previous track.
        val s = state ?: QQMusicUpdateState()
        // An empty album URL falls back to the bundled default cover.
        if (s.albumImgUrl.isEmpty()) {
            cover?.loadResourceId(R.drawable.icon_music_default_cover) {
                transform(CircleCrop())
            }
        } else {
            cover?.loadImageWithDefaults(s.albumImgUrl) {
                transform(CircleCrop())
            }
        }
        binding.title.text = s.title
        // The subtitle becomes null when there is no first artist or its singer is empty.
        binding.desc.text = s.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
        // The play button's selected state mirrors playback. The play click handler reads it to
        // choose which control code to send.
        binding.play.isSelected = s.isPlaying()
        if (s.isPlaying()) {
            if (s.title == lastTitle) {
                LogUtils.i("state.curTime=${s.curTime},lastTime=$lastLyricTime")
                // Forward progress is always applied. A backward jump is applied only when it
                // exceeds 1000 ms, so small reordered or jittery reports do not pull the lyric
                // back. For example, with last = 5000, a report of 4500 gives restTime = -500 and
                // is ignored, while 3500 gives -1500 and is treated as a seek.
                if (s.curTime >= lastLyricTime) {
                    lyricView?.updateTime(s.curTime, false)
                    lastTitle = s.title
                    lastLyricTime = s.curTime
                } else {
                    val restTime = s.curTime - lastLyricTime
                    LogUtils.i("restTime=$restTime")
                    if (restTime < -1000) { // 相差超过1秒
                        lyricView?.updateTime(s.curTime, false)
                        lastTitle = s.title
                        lastLyricTime = s.curTime
                    }
                }
            } else {
                // On a title change, lastLyricTime resets to 0 so the next report for the same
                // title always passes the forward check, whatever position the previous track
                // reached.
                lyricView?.updateTime(s.curTime, false)
                lastTitle = s.title
                lastLyricTime = 0L
            }
            // 封面动画
            if (!animating) {
                cover?.startAnimation(rotateAnimation)
            }
        } else {
            cover?.clearAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("float music attach to window ")
        BusUtils.register(this)
        val themeName = HomeThemeService.instance.getThemeName()
        // theme_1 uses the portrait full-top background. Every other theme uses the dark float
        // background.
        if (themeName == "theme_1") {
            binding.bg.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg)
        } else {
            binding.bg.setBackgroundResource(R.drawable.shape_float_plugin_dark_bg)
        }
        // Only theme_2 forces these views enabled.
        val forceEnable = themeName == "theme_2"
        lyricView?.setForceEnable(forceEnable)
        binding.title.setForceEnable(forceEnable)
        binding.desc.setForceEnable(forceEnable)
        binding.hideBg.setForceEnable(forceEnable)
        binding.play.setForceEnable(forceEnable)
        binding.pre.setForceEnable(forceEnable)
        binding.next.setForceEnable(forceEnable)

        when (val theme = SkinService.instance.currentThemeBean) {
            is Theme1Bean -> {
                // Any failure while applying theme assets is swallowed, leaving the layout's
                // default look for whatever was not applied yet.
                try {
                    val land = ScreenUtils.isLandscape()
                    val pluginBean = if (land) theme.landBean?.pluginMusic else theme.portBean?.pluginMusic
                    val map = if (land) theme.landBean?.pluginMap else theme.portBean?.pluginMap
                    val left_up = map?.left_up
                    val left_down = map?.left_down
                    val left_middle = map?.left_middle
                    val right_up = map?.right_up
                    val right_down = map?.right_down
                    val right_middle = map?.right_middle

                    val middle_up = map?.middle_up
                    val middle_down = map?.middle_down
                    // Missing offsets default to 0, so the lyric area keeps its layout position.
                    val lyricLeft = pluginBean?.left_middle_offset ?: 0
                    val lyricRight = pluginBean?.right_middle_offset ?: 0
                    val lyricTop = pluginBean?.middle_up_offset ?: 0
                    val lyricBottom = pluginBean?.middle_down_offset ?: 0
                    // Each image loads only when its path is an existing file. An absent or null
                    // path leaves that view unchanged.
                    if (FileUtils.isFile(left_up)) {
                        binding.leftUp.loadImageWithDefaults(left_up)
                    }
                    if (FileUtils.isFile(left_down)) {
                        binding.leftDown.loadImageWithDefaults(left_down)
                    }
                    if (FileUtils.isFile(left_middle)) {
                        binding.leftMiddle.loadImageWithDefaults(left_middle)
                    }

                    if (FileUtils.isFile(right_up)) {
                        binding.rightUp.loadImageWithDefaults(right_up)
                    }
                    if (FileUtils.isFile(right_down)) {
                        binding.rightDown.loadImageWithDefaults(right_down)
                    }
                    if (FileUtils.isFile(right_middle)) {
                        binding.rightMiddle.loadImageWithDefaults(right_middle)
                    }

                    // 中间图标
                    if (FileUtils.isFile(middle_up)) {
                        binding.middleUp.loadImageWithDefaults(middle_up)
                    }
                    if (FileUtils.isFile(middle_down)) {
                        binding.middleDown.loadImageWithDefaults(middle_down)
                    }

                    // 坐标偏移
                    binding.root.post(
                        MusicLyricOffsetRunnable(
                            this,
                            lyricLeft,
                            lyricRight,
                            lyricTop,
                            lyricBottom
                        )
                    )

                    val bg = pluginBean?.bg
                    val fg = pluginBean?.fg
                    if (FileUtils.isFile(bg)) {
                        // Glide is bound to the application context here, so the load is not
                        // cancelled with an activity's lifecycle.
                        Glide.with(App.instance).load(bg)
                            .into(MusicCoverTarget(this))
                    }

                    if (FileUtils.isFile(fg)) {
                        Glide.with(App.instance).load(fg)
                            .into(MusicBackdropTarget(this))
                    }
                    // 字体
                    val typeface = if (land) theme.landBean?.fontTypeface else theme.portBean?.fontTypeface
                    binding.title.typeface = typeface
                    binding.desc.typeface = typeface
                } catch (t: Throwable) {
                }
            }

            is Theme2Bean -> {
                // 背景图
                try {
                    val land = ScreenUtils.isLandscape()
                    val pluginMusicBg = if (land) theme.landBean?.pluginMusicBg else theme.portBean?.pluginMusicBg
                    val pluginMusicFg = if (land) theme.landBean?.pluginMusicFg else theme.portBean?.pluginMusicFg
                    if (FileUtils.isFile(pluginMusicBg)) {
                        Glide.with(App.instance).load(pluginMusicBg)
                            .into(MusicCoverFallbackTarget(this))
                    }
                    if (FileUtils.isFile(pluginMusicFg)) {
                        Glide.with(App.instance).load(pluginMusicFg)
                            .into(MusicBackdropFallbackTarget(this))
                    }
                    // 字体
                    val typeface = if (land) theme.landBean?.fontTypeface else theme.portBean?.fontTypeface
                    binding.title.typeface = typeface
                    binding.desc.typeface = typeface
                } catch (t: Throwable) {
                }
            }
        }
        // The current state is drawn right away on attach. A null value is handled inside
        // updateState.
        val state = QQMusicCarController.instance.stateData.value
        updateState(state)
        // 歌词显示状态
        if (SPUtils.getInstance().getBoolean("key_lyric_show_state", true)) {
            SPUtils.getInstance().put("key_lyric_show_state", true)
            binding.root.post(f_2(binding, this, 4))
        } else {
            binding.actionGroup.hideInvisible()
            SPUtils.getInstance().put("key_lyric_show_state", false)
        }
        updateMusicSource(MusicManager.instance.source)
        // observeForever is not tied to any lifecycle. Each of these must be removed in
        // onDetachedFromWindow, or the detached view stays referenced and keeps receiving updates.
        MusicManager.instance.sourceView.observeForever(musicSourceObserver)
        QQMusicCarController.instance.stateData.observeForever(qqStateObserver)
        LyricManager.instance.lyricData.observeForever(lyricObserver)
        LyricSizeService.instance.sizeData.observeForever(lyricSizeObserver)
        refreshLockState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        MusicManager.instance.sourceView.removeObserver(musicSourceObserver)
        QQMusicCarController.instance.stateData.removeObserver(qqStateObserver)
        LyricManager.instance.lyricData.removeObserver(lyricObserver)
        LyricSizeService.instance.sizeData.removeObserver(lyricSizeObserver)
    }

    /**
     * 浮窗锁定
     */
    fun refreshLockState() {
        val dragMove = SPUtils.getInstance().getBoolean(dragMoveKey, true)
        binding.lock.loadResourceId(if (dragMove) R.drawable.icon_float_music_unlock else R.drawable.icon_float_music_lock)
        // This swaps the whole touch listener: drag enabled uses LanriViaWindow.instance, and
        // locked uses a separate LanriViaTouchListener.
        setOnTouchListener(if (dragMove) LanriViaWindow.instance else LanriViaTouchListener())
    }
}
