/*
 * Builds the floating music window's content view and keeps it in step with playback. It inflates
 * the layout, restores the saved background, lyric color and font choices from SPUtils, and wires
 * the buttons to media commands sent through QQMusicCarController. When attached, it posts a
 * sticky bus event, draws the current playback state at once and subscribes to the playback state,
 * lyrics and lyric size LiveData. When detached, it posts a second event and unsubscribes. The
 * lock button flips a persisted flag, and updateLockState turns that flag into the float window's
 * icon and touch setup.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.service.floatball.FloatNavigationMusicService
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine
import com.drarotia.launcherv4.R
import floatwindow.WindowTouchListener
import home.listeners.ColorCheckedListener
import home.listeners.FontCheckedListener
import home.listeners.HomeLiveObserver
import listeners.LyricObserver
import home.listeners.ViewClickListener
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import app.observer3.DispatchingObserverC as QQMusicStateObserver
import app.geo.MusicStateUtils
import app.ui.observer2.SwitchObserver
import app.util.ui.hideInvisible

class WindowFloatMusicPlugin(context: Context) : GraphicZoomConstraintLayout(context, null) {

    /**
     * Seven colors indexed 0..6. The stored key_change_float_music_color value selects one of
     * them, and radio1..radio7 stand for the same indices.
     */
    private var colors = arrayOf(
        "#D14038",
        "#DD8D25",
        "#F6CB29",
        "#42D859",
        "#25D9D0",
        "#2983ED",
        "#8B3EDE"
    )

    private val musicStateObserver = SwitchObserver(this, 3)

    private val qqStateObserver = QQMusicStateObserver(this, 1)

    private val lyricObserver = LyricObserver(this, 0)

    val binding: LayoutFloatMusicBinding

    init {
        binding = LayoutFloatMusicBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_float_music, this, true)
        )

        // This persisted flag chooses between the expanded look (filled background, bottom bar
        // visible) and the collapsed one. The cvrootview and ivCancel handlers write the same key,
        // so the last choice is restored here.
        val v = if (SPUtils.getInstance().getBoolean("key_change_music_float_bg")){
            binding.cvrootview.setBackgroundResource(R.drawable.thrid_map_bottom_music_bg)
            View.VISIBLE
        }else{
            binding.cvrootview.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg_transparent)
            View.INVISIBLE
        }
        binding.lvBottom.visibility = v

        // Every new instance resets the visualizer mode to none, so the click cycle below starts
        // from its first step.
        SPUtils.getInstance().put("float_flag_visualize", "float_visualize_none")
        binding.lvdong.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }
            // Cycles none → view1 → view2 → none, changing the icon and saving the new mode. Any
            // stored value other than none or view1 falls to the last branch and resets to none.
            // Example: two taps starting from none leave view2 saved.
            if (SPUtils.getInstance().getString("float_flag_visualize", "float_visualize_none") == "float_visualize_none"){
                binding.lvdong.setImageResource(R.drawable.icon_visualize_view1)
                SPUtils.getInstance().put("float_flag_visualize", "float_visualize_view1")
            }else if (SPUtils.getInstance().getString("float_flag_visualize", "float_visualize_none") == "float_visualize_view1"){
                binding.lvdong.setImageResource(R.drawable.icon_visualize_view2)
                SPUtils.getInstance().put("float_flag_visualize", "float_visualize_view2")
            }else{
                binding.lvdong.setImageResource(R.drawable.icon_visualize_none)
                SPUtils.getInstance().put("float_flag_visualize", "float_visualize_none")
            }

            // Posted as sticky, so subscribers that register after the tap still receive the
            // change.
            BusUtils.postSticky("float_window_change_visualize")
        }

        //锁屏按钮
        binding.lock.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }
            // A missing key counts as true, so the first tap stores false. updateLockState then
            // reads the new value to refresh the icon and touch handling.
            val enable = SPUtils.getInstance().getBoolean(enableDragMoveKey, true)
            SPUtils.getInstance().put(enableDragMoveKey, !enable)
            updateLockState()
        }

        binding.play.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }

            // The selected state is set in updateMusicState from MusicStateUtils.isPlaying, so the
            // command sent follows the last reported state.
            if (it.isSelected) {
                QQMusicCarController.instance.sendMediaControl(1)
            } else {
                QQMusicCarController.instance.sendMediaControl(0)
            }
        }

        binding.up.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }

            QQMusicCarController.instance.sendMediaControl(2)
        }

        binding.next.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }

            QQMusicCarController.instance.sendMediaControl(3)
        }

        binding.ivCancel.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }

            //收起
            binding.cvrootview.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg_transparent)
            // Collapses to the transparent background and hides the bottom bar and settings panel.
            // It persists false so the init block restores the collapsed look next time.
            binding.lvBottom.visibility = View.INVISIBLE
            hideInvisible(binding.rvSetting)
            SPUtils.getInstance().put("key_change_music_float_bg", false)
        }

        binding.cvrootview.setOnClickListener {
            if (ClickGuard.isFastClick()){
                return@setOnClickListener
            }

            // Mirror of the ivCancel handler: expands the view, hides the settings panel and
            // persists true.
            binding.cvrootview.setBackgroundResource(R.drawable.thrid_map_bottom_music_bg)
            binding.lvBottom.visibility = View.VISIBLE
            hideInvisible(binding.rvSetting)
            SPUtils.getInstance().put("key_change_music_float_bg", true)
        }

        binding.ivSettingCancel.setOnClickListener(ViewClickListener(binding, 0))
        //设置
        binding.musicsetting.setOnClickListener(
            com.drarotia.launcher.main.about.ViewClickListener(
                binding,
                1
            )
        )

        //未设置过颜色 默认展示青色
        if (SPUtils.getInstance().getInt("key_change_float_music_color", -1) == -1){
            binding.lyrics.setCurrentColor(Color.parseColor(colors[4]))
            binding.radio5.isChecked = true
        }else{
            // A stored index picks both the lyric color and the radio button, with index n
            // checking radio n+1. For example, index 2 gives colors[2] and radio3.
            val index = SPUtils.getInstance().getInt("key_change_float_music_color", -1)
            binding.lyrics.setCurrentColor(Color.parseColor(colors[index]))
            when (index){
                0 ->{
                    binding.radio1.isChecked = true
                }
                1 ->{
                    binding.radio2.isChecked = true
                }
                2 ->{
                    binding.radio3.isChecked = true
                }
                3 ->{
                    binding.radio4.isChecked = true
                }
                4 ->{
                    binding.radio5.isChecked = true
                }
                5 ->{
                    binding.radio6.isChecked = true
                }
                6 ->{
                    binding.radio7.isChecked = true
                }

            }
        }

        // 恢复字体状态选中
        when (LyricSizeService.instance.sizeData.value ?: 1) {
            // A null size is treated as 1. A value other than 1 or 2 leaves the font group with no
            // checked button.
            1 -> {
                binding.radioGroupFont.check(R.id.radioMo)
            }

            2 -> {
                binding.radioGroupFont.check(R.id.radioDa)
            }
        }

        // The listeners are attached only after the saved color and font are restored, so the
        // restoring check calls above run before either listener exists.
        binding.radioGroupFont.setOnCheckedChangeListener(FontCheckedListener())
        binding.radioGroupColor.setOnCheckedChangeListener(ColorCheckedListener(binding))

    }

    /**
     * Resolves to "WindowFloatMusicPluginKEY_ENABLE_DRAG_MOVE". Kotlin runs initializers in
     * declaration order, so this is still unset inside init. It is read only from the lock click
     * handler and updateLockState, which run after construction.
     */
    private val enableDragMoveKey = "${WindowFloatMusicPlugin::class.simpleName}KEY_ENABLE_DRAG_MOVE"
    /**
     * Requires FloatNavigationMusicService.instance.floatWindow to be set, otherwise the !! throws
     * NullPointerException. With the flag true (the default), it shows the unlock icon and
     * delegates to applyLockState. With false, it shows the lock icon, makes the window touchable
     * and attaches a WindowTouchListener.
     */
    fun updateLockState() {
        if (SPUtils.getInstance().getBoolean(enableDragMoveKey, true)) {
            binding.lock.setImageResource(R.drawable.icon_float_music_unlock)
            val floatWindow = FloatNavigationMusicService.instance.floatWindow!!
            floatWindow.applyLockState()
        } else {
            binding.lock.setImageResource(R.drawable.icon_float_music_lock)
            val floatWindow = FloatNavigationMusicService.instance.floatWindow!!
            val layout = floatWindow.layout

            // 恢复悬浮窗可触摸
            floatWindow.params.flags = floatWindow.params.flags and
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()

            floatWindow.updateLayout()
            layout.isEnabled = true
            layout.setOnTouchListener(WindowTouchListener(floatWindow))
        }
    }

    /**
     * A null state or missing sentences clears the view with an empty list. Otherwise each
     * sentence becomes a LyricLine built from its fromTime, with null content turned into an empty
     * string, and the view seeks to state.curTime.
     */
    fun updateLyrics(state: QQMusicUpdateState?, lyricData: LyricData?) {
        val currentLyricSentence = lyricData?.sentences
        if (state == null || currentLyricSentence == null) {
            binding.lyrics.loadLyric(ArrayList())
        } else {
            binding.lyrics.loadLyric(currentLyricSentence.map { LyricLine(it.fromTime, it.content ?: "") })
            binding.lyrics.updateTime(state.curTime, false)
        }
    }

    /**
     * A null state is replaced by a default QQMusicUpdateState, so the title and play button are
     * still set. Lyrics are synced only while MusicStateUtils.isPlaying is true. The title text
     * and play selection are updated in every case, and that selection is what the play button's
     * handler reads.
     */
    fun updateMusicState(state: QQMusicUpdateState?) {
        var state = state
        if (state == null) {
            state = QQMusicUpdateState()
        }

        binding.apply {
            MusicManager.instance.source

            if (MusicStateUtils.isPlaying(state)) {
                if (state.title == currentTitle) {
                    // 同一首歌：进度前进或回退超过一秒时才同步歌词
                    if (state.curTime >= lastCurTime || state.curTime - lastCurTime < -1000L) {
                        lyrics.updateTime(state.curTime, false)
                        currentTitle = state.title
                        lastCurTime = state.curTime.toLong()
                    }
                } else {
                    // A new title seeks immediately and resets lastCurTime to 0. The next state
                    // for this song then passes the forward check whatever its position.
                    lyrics.updateTime(state.curTime, false)
                    currentTitle = state.title
                    lastCurTime = 0L
                }
            }

            this.pluginName.text = state.title
            this.play.setSelected(
                MusicStateUtils.isPlaying(state)
            )

            state.albumImgUrl
            state.title
            MusicStateUtils.isPlaying(state)
            MusicStateUtils.update(state)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d("zero", "onAttachedToWindow: ----------------------> ")

        BusUtils.postSticky("change_float_music_onresume")
        // Draws the current value right away instead of waiting for the next emission.
        updateMusicState(QQMusicCarController.instance.stateData.value)

        updateLockState()

        (context as? LifecycleOwner)?.let {
            // Any sourceView emission clears the lyrics through updateLyrics(null, null).
            MusicManager.instance.sourceView.observe(it) {
                this.updateLyrics(null, null)
            }
            QQMusicCarController.instance.stateData.observeForever(qqStateObserver)
            LyricManager.instance.lyricLiveData.observeForever(lyricObserver)
            LyricSizeService.instance.sizeData.observeForever(this.lyricSizeObserver)
        }

    }

    /**
     * Declared after init but set during construction, so it exists by the time onAttachedToWindow
     * registers it.
     */
    private val lyricSizeObserver = HomeLiveObserver(1, this)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d("zero", "onDetachedFromWindow: ------------------>")

        // Pairs with the resume event posted in onAttachedToWindow.
        BusUtils.postSticky("change_float_music_pause")
        MusicManager.instance.sourceView.removeObserver(this.musicStateObserver)
        QQMusicCarController.instance.stateData.removeObserver(qqStateObserver)
        LyricManager.instance.lyricLiveData.removeObserver(lyricObserver)

        LyricSizeService.instance.sizeData.removeObserver(this.lyricSizeObserver)
    }

    /**
     * These hold the last position and title used for lyric syncing. They start at 0 and empty, so
     * the first playing state with a non-empty title takes the new-song branch.
     */
    private var lastCurTime: Long = 0
    private var currentTitle = ""
}
