/*
 * Shows a news list with audio playback and voice input. InfoNewsService.newsLiveData fills
 * newsList, which is pushed into CustomInfoAdapter; when the service has no items, a network fetch
 * is handed back to the service. One MediaPlayer plays either an item's audio URL or a bundled raw
 * resource. Shared InfoPlayState flags and AiService states are set on every start and stop.
 * Event-bus tags trigger manual start and stop, voice results and auto-play checks. In auto-play,
 * each completed item is marked played and written back to the service before the next unplayed
 * item starts.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import api.InfoNewsApi
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentPluginInfoBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.info.adapter.CustomInfoAdapter
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcherv4.R
import click.ClickGuard
import kotlinx.coroutines.launch
import app.network.NetworkClients
import app.theme3.getResultValue
import app.result.ResultState
import app.util.ui.hideInvisible
import app.util.ui.setTintColor
import app.util.ui.showView

class InfoPluginFragment : BaseFragment() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: LayoutFragmentPluginInfoBinding

    lateinit var adapter: CustomInfoAdapter

    /**
     * Replaced on each non-empty service emission and appended to by the voice bus events; the
     * index sent with "key_pressed_start" is a position in this list.
     */
    private val newsList = ArrayList<InfoNewsBean>()

    /**
     * Created by initPlayer and released and nulled in onDestroyView.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * True only while a chain started by playFirstUnplayedNews is running. The completion listener
     * reads it to decide whether to mark the item and continue; play() itself never changes it.
     */
    var isAutoPlaying = false

    @BusUtils.Bus(tag = "key_ai_voice_recognize")
    fun onAiVoiceRecognize(infoBean: InfoNewsBean) {
        LogUtils.i("onAiVoiceRecognize-->before infoBean=${infoBean},adapter.size=${adapter.itemCount}")
        newsList.add(infoBean)
        adapter.setItems(newsList)
        LogUtils.i("onAiVoiceRecognize-->after adapter.size=${adapter.itemCount}")
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun initViews() {
        // Registration comes before the binding and adapter are set, so a sticky
        // "net_state_enable" event can run refreshNet at once; refreshNet touches no view.
        BusUtils.register(this)
        initPlayer()
        binding = LayoutFragmentPluginInfoBinding.bind(rootView)

        if (HomeThemeService.instance.getThemeName() == "theme_1") {
            with(binding) {
                root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                close.setTintColor(R.color.Gray06)
            }
        }

        //点击关闭按钮，关闭整个插件
        binding.close.setOnClickListener {
            if (ClickGuard.isClickIntervalTooShort()) {
                return@setOnClickListener
            }
            BusUtils.post("plugin", PluginNotify.Dismiss)
        }
        // Empty shows and clears the waveform, Success or Cancelled restores the idle input, and
        // ErrorCode feeds its code to the waveform as an amplitude. Other states, such as the
        // Timeout and Offline set by playback, leave the views as they are.
        AiService.instance.publicStateData.observe(viewLifecycleOwner, Observer<ResultState> {
            with(binding) {
                if (it == ResultState.Empty) {
                    binding.voiceChange.showView()
                    binding.voiceChange.clear()
                } else if (it is ResultState.Success || it == ResultState.Cancelled) {
                    showVoiceInputIdle()
                } else if (it is ResultState.ErrorCode) {
                    binding.voiceChange.showView()
                    binding.voiceChange.pushAmplitude(it.code)
                }
            }
        })

        with(binding) {
            voiceInput.setOnClickListener {
                if (ClickGuard.isClickIntervalTooShort()) {
                    return@setOnClickListener
                }
                requestPermission()
            }
        }

        //新闻列表控件初始化
        adapter = CustomInfoAdapter {}
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // In this observer the adapter only receives items through autoPlayIfAllowed. A null or
        // empty value starts a fetch on CommonScope instead of clearing the shown list.
        InfoNewsService.getInstance().newsLiveData.observe(viewLifecycleOwner, Observer<List<InfoNewsBean>?> {
            //如果没有数据，直接请求网络
            if (it == null || it.isEmpty()) {
                CommonScope.scope().launch {
                    requestNetData()
                }
            } else {
                newsList.clear()
                newsList.addAll(it)

                autoPlayIfAllowed()
            }
        })
    }

    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        if (NetworkUtils.isConnected()) {
            if (InfoNewsService.getInstance().newsLiveData.value.isNullOrEmpty()) {
                CommonScope.scope().launch {
                    requestNetData()
                }
            }
        }
    }

    /**
     * Pushes the list to the adapter before any check, so items show even when auto-play is
     * blocked. Both preference flags default to false and must be true. The service's auto-play
     * value must be exactly true, and a null value counts as off.
     */
    fun autoPlayIfAllowed() {

        adapter.setItems(newsList)

        if (!SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
            return
        }

        if (!SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show", false)) {
            return
        }

        if (newsList.size > 0 && InfoNewsService.getInstance().autoPlayStateData.value == true) {
            playFirstUnplayedNews()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun initPlayer() {
        // Calls after the first one do nothing, so the same player is reused for every item.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            with(mediaPlayer!!) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                } else {
                    @Suppress("DEPRECATION")
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                }
            }
        }
    }

    fun playFirstUnplayedNews() {
        // Cleared first so that, when no item qualifies, the completion listener stops the chain.
        // Only type 1 items with isPlayEnd 0 qualify; for [type 0, type 1 played, type 1 unplayed]
        // the third is chosen.
        isAutoPlaying = false
        val playbackNews = newsList.firstOrNull { it.type == 1 && it.isPlayEnd == 0 }
        if (playbackNews != null) {
            isAutoPlaying = true
            play(playbackNews)
        }
    }

    /**
     * Marks playback as started before anything can fail; the catch below, completion, error and
     * stopVoicePlayback all set isPlaying back to false.
     */
    fun play(bean: InfoNewsBean) {
        InfoPlayState.isPlaying = true
        // AiService stays at Timeout until completion, error, failure or stopVoicePlayback sets
        // Offline.
        AiService.instance.setState(ResultState.Timeout)
        mediaPlayer?.run {
            try {
                reset()
                // With no audio URL, the raw resource whose errorResources content matches the
                // item's content is played, falling back to ai_error.
                if (bean.audio.isEmpty()) {
                    val assetsId = AiService.instance.errorResources.firstOrNull { it.content == bean.content }?.audioRes
                        ?: R.raw.ai_error
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        App.instance.resources.openRawResourceFd(assetsId).use { setDataSource(it) }
                    } else {
                        val afd = App.instance.resources.openRawResourceFd(assetsId)
                        // A negative declaredLength means the length is unknown, so the whole
                        // descriptor is passed instead of an offset and length.
                        if (afd.declaredLength < 0) {
                            setDataSource(afd.fileDescriptor)
                        } else {
                            setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
                        }
                        afd.close()
                    }
                } else {
                    setDataSource(bean.audio)
                }
                InfoPlayState.playingId = bean.id
                // prepareAsync returns at once, and MediaPlayer delivers its callbacks through the
                // calling thread's looper, so listeners set just after it still receive the
                // prepared, completion and error events.
                prepareAsync()
                setOnPreparedListener(StartOnPreparedListener())
                setOnCompletionListener(PlaybackCompletionListener(bean))
                setOnErrorListener(PlaybackErrorListener())
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.i("play-->e=" + e.message)
                InfoPlayState.isPlaying = false
                AiService.instance.setState(ResultState.Offline)
            }
        }
    }

    private inner class PlaybackErrorListener : MediaPlayer.OnErrorListener {

        /**
         * Returning false makes MediaPlayer also call the completion listener, so in auto-play a
         * failed item is still marked played and the chain moves on.
         */
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            resetLastClickState()
            return false
        }
    }

    @BusUtils.Bus(tag = "key_pressed_start")
    fun onPressedStart(index: Int) {
        stopVoicePlayback()
        play(newsList[index])
        adapter.notifyDataSetChanged()
    }

    @BusUtils.Bus(tag = "key_pressed_stop")
    fun onPressedStop() {
        stopVoicePlayback()
        adapter.notifyDataSetChanged()
    }

    private inner class PlaybackCompletionListener(val bean: InfoNewsBean) : MediaPlayer.OnCompletionListener {

        /**
         * Only auto-play marks isPlayEnd and writes the item back at its newsList index, which is
         * -1 when no id matches. A manual play just resets the shared state.
         */
        override fun onCompletion(mp: MediaPlayer?) {
            resetLastClickState()
            if (isAutoPlaying) {
                bean.isPlayEnd = 1
                val index = newsList.indexOfFirst { it.id == bean.id }
                InfoNewsService.getInstance().modifyInfoNewsBeans(index, listOf(bean))
                playFirstUnplayedNews()
            }
        }
    }

    private fun resetLastClickState() {
        // playingId is emptied here but not in stopVoicePlayback, so a manual stop leaves the last
        // id in place.
        InfoPlayState.isPlaying = false
        InfoPlayState.playingId = ""
        AiService.instance.setState(ResultState.Offline)
        adapter.notifyDataSetChanged()
    }

    private inner class StartOnPreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            mp?.start()
        }
    }

    fun stopVoicePlayback() {
        // Acts only while isPlaying is true. stop() leaves the player stopped, and the next play()
        // calls reset() before setting a new source.
        if (InfoPlayState.isPlaying) {
            mediaPlayer?.stop()
            InfoPlayState.isPlaying = false
            AiService.instance.setState(ResultState.Offline)

            isAutoPlaying = false
        }
    }

    @BusUtils.Bus(tag = "key_check_is_need_auto_play")
    fun onPermissionCheck() {
        autoPlayIfAllowed()
    }

    /**
     * If microphone access is denied, nothing happens. When granted, playback stops first. A busy
     * AiService is stopped and the input returns to idle; otherwise listening starts and the
     * clickable mask and stop icon are shown.
     */
    private fun requestPermission() {

        PermissionUtils.permissionGroup(
            PermissionConstants.MICROPHONE
        ).callback { isAllGranted, _, _, _ ->
            if (isAllGranted) {
                stopVoicePlayback()
                val rs = AiService.instance.isBusy
                val service = AiService.instance
                if (rs) {
                    service.stop()
                    showVoiceInputIdle()
                } else {
                    service.startListening2(false)
                    with(binding.voiceChange) {
                        binding.maskLayout.setBackgroundResource(R.drawable.shape_mask_info_plugin_ful_bg)
                        binding.voiceChange.showView()
                        binding.maskLayout.isClickable = true
                        binding.voiceInput.setImageResource(R.drawable.icon_ai_voice_stop)
                    }
                }
            }
        }.request()
    }

    @Suppress("DEPRECATION")
    fun showVoiceInputIdle() {
        binding.maskLayout.setBackgroundDrawable(null)
        binding.voiceChange.hideInvisible()
        binding.maskLayout.isClickable = false
        binding.voiceInput.setImageResource(R.drawable.icon_ai_voice_input)
    }

    /**
     * A null body, a null list or an empty result leaves the service untouched. Every fetched item
     * is stored with isPlayEnd 0, the last constructor argument, so auto-play treats all of them
     * as unplayed.
     */
    private suspend fun requestNetData() {
        val result = NetworkClients.RetrofitFactory.createPlainService(InfoNewsApi::class.java).getInfoNews()
        val body = result.getResultValue()
        if (body != null) {
            val infoNewsList = body.infoNewsList
            if (infoNewsList != null) {
                val newInfoNewsList = ArrayList<InfoNewsBean>()
                for (infoNews in infoNewsList) {
                    newInfoNewsList.add(
                        InfoNewsBean(
                            infoNews.id,
                            infoNews.title,
                            infoNews.cover,
                            infoNews.content,
                            infoNews.toType,
                            infoNews.packageName,
                            infoNews.lightApp,
                            infoNews.wallpaper,
                            infoNews.audio,
                            infoNews.seconds,
                            infoNews.releaseTime,
                            infoNews.type,
                            0
                        )
                    )
                }
                if (newInfoNewsList.size > 0) {
                    InfoNewsService.getInstance().addInfoNewsBeans(newInfoNewsList)
                }
            }
        }
    }

    @BusUtils.Bus(tag = "key_ai_voice_speech")
    fun onAiVoiceSpeech(infoBean: InfoNewsBean) {
        LogUtils.i("onAiVoiceSpeech-->infoBean=$infoBean")
        newsList.add(infoBean)
        stopVoicePlayback()
        play(infoBean)
        //通知更新列表
        adapter.setItems(newsList)
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun getLayoutId() = R.layout.layout_fragment_plugin_info

    override fun onDestroyView() {
        // Unregisters before releasing, so no bus event reaches the player after release. Nulling
        // it lets initPlayer create a new player when the view is built again.
        super.onDestroyView()
        BusUtils.unregister(this)
        stopVoicePlayback()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
