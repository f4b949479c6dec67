/*
 * Runs the launcher's voice assistant. It drives a speech recognizer, turns each recognized
 * sentence into either a local launcher action or a server chat request, and turns replies into
 * audio bubbles posted on the event bus. startListening2 opens a session, but only initSpeech
 * installs the result callback that receives the text, so initSpeech has to run first. Recognized
 * text is backed up as a recording, reported to the server, then matched against the command list
 * that requestCommandList caches in SPUtils; text that matches no command goes to the chat API.
 * Progress is published through stateLiveData, and the recognizing flag and readJob let stop
 * cancel a pending chat.
 */
package com.drarotia.launcher.service.ai

import ai.action.AiCommandListType
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.AiCommandApi
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.sf.base.Ai
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.ai.bean.AiCommandEntity
import com.drarotia.launcher.service.ai.bean.AiErrorResource
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperCommand
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import filemanager.FileManagerConstants
import app.geo.isVideoFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.NetworkClients
import app.theme3.AppUtils2
import app.result.ResultState
import app.speech.SpeechInitListener
import app.speech.SpeechRecognizerHelper
import state.StateHelper
import app.storage.StoragePaths
import app.theme2.SunTimeThemeScheduler
import app.util.PackageUtils
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale

/**
 * Reached through the companion's instance, which builds one object on first use. The recognizer
 * helper, the flags and the LiveData below all belong to that object.
 */
class AiService {

    /**
     * Holds the recognizer, its listening flag, its listener, partial text and the result
     * callback. isBusy reads the listening flag, stop clears it and startListening2 sets it.
     */
    private val recognizerHolder = SpeechRecognizerHelper()

    // AI 状态机 Helper
    private val stateHelper = StateHelper()

    companion object {
        // lazy in its default mode synchronizes the first access, so concurrent callers all get
        // the same AiService.
        private val instanceLazy = lazy { AiService() }
        val instance by instanceLazy
        // Fetches the command list and caches it as JSON under KEY_AI_COMMAND_LIST, which the
        // result callback parses for every recognized sentence. A null result or an empty list
        // leaves the previous cache untouched, so cached commands survive a fetch that returns
        // nothing.
        fun requestCommandList() {
            CommonScope.scope().launch {
                val down =
                    NetworkClients.RetrofitFactory.createPlainService(AiCommandApi::class.java)
                        .listCommands()
                val info = AppUtils2.getResultValue(down)
                if (info != null && !info.commands.isNullOrEmpty()) {
                    SPUtils.getInstance().put(
                        "KEY_AI_COMMAND_LIST", Gson().toJson(info.commands)
                    )
                }
            }
        }

        // Builds one type 3 audio bubble and posts it on key_ai_voice_speech. A null reply picks a
        // random local error clip; otherwise the TTS url is used. Duration comes from preparing a
        // throwaway MediaPlayer and dividing milliseconds by 1000, so 2900 ms gives 2 seconds, and
        // an IOException leaves it at 0. Both branches assign ins, which is why the final !!
        // holds.
        private fun postAudioReply(service: AiService, tts: Ai.AIChatResponse?) {
            var ins: InfoNewsBean? = null
            if (tts == null) {
                //本地错误音播放
                val audioResInfo = service.errorResources.random()
                val audioResId = audioResInfo.audioRes
                val audioPath = ""

                var recordDuration = 0
                val mp = MediaPlayer()
                try {
                    // setDataSource(AssetFileDescriptor) exists only from API 24, so older
                    // releases pass the raw descriptor together with the offset and length of the
                    // resource inside the package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val afd = App.instance.resources.openRawResourceFd(audioResId)
                        mp.setDataSource(afd)
                        // The descriptor is closed as soon as setDataSource returns, before
                        // prepare; the player has already taken its source by then.
                        afd.close()
                    } else {
                        val file =
                            App.instance.resources.openRawResourceFd(audioResId)
                        // A negative declared length means the length is unknown, so the whole
                        // descriptor is handed over instead of an offset range.
                        if (file.declaredLength < 0) {
                            mp.setDataSource(file.fileDescriptor)
                        } else {
                            mp.setDataSource(
                                file.fileDescriptor,
                                file.startOffset,
                                file.declaredLength
                            )
                        }
                        file.close()
                    }
                    // prepare is synchronous, so duration can be read on the next line; the
                    // calling thread blocks while the clip is parsed.
                    mp.prepare()
                    recordDuration = mp.duration / 1000
                } catch (e: IOException) {
                    LogUtils.i("getRawMediaPlayDuration-->ioException=${e.message}")
                }
                // The player is used only to measure duration, and it is released before the
                // bubble is built and posted.
                mp.stop()
                mp.reset()
                mp.release()
                ins = InfoNewsBean(
                    System.currentTimeMillis().toString(),
                    title = audioResInfo.content,
                    cover = "",
                    content = audioResInfo.content,
                    toType = "",
                    packageName = "",
                    lightApp = null,
                    wallpaper = null,
                    audio = audioPath,
                    seconds = recordDuration,
                    releaseTime = System.currentTimeMillis() / 1000,
                    type = 3, //播放音频
                    isPlayEnd = 0
                )
            } else {
                //播放 TTS 音频
                val audioPath = tts.audioData.audioUrl

                var recordDuration = 0
                val mp = MediaPlayer()
                try {
                    // setDataSource(String) accepts a path or a URL, so a remote TTS url is opened
                    // and prepared synchronously here just to read its length, which can block on
                    // the network.
                    mp.setDataSource(audioPath)
                    mp.prepare()
                    recordDuration = mp.duration / 1000
                } catch (e: IOException) {
                    LogUtils.i("getMediaPlayDuration-->ioException=${e.message}")
                }
                mp.stop()
                mp.reset()
                mp.release()
                ins = InfoNewsBean(
                    System.currentTimeMillis().toString(),
                    title = tts.audioData.content,
                    cover = "",
                    content = tts.audioData.content,
                    toType = "",
                    packageName = "",
                    lightApp = null,
                    wallpaper = null,
                    audio = audioPath,
                    seconds = recordDuration,
                    releaseTime = System.currentTimeMillis() / 1000,
                    type = 3, //播放 TTS 音频
                    isPlayEnd = 0
                )
            }
            // Called from the recognizer callback on failures and from the readJob coroutine for
            // chat replies, so the post happens on whichever thread those run on.
            BusUtils.post("key_ai_voice_speech", ins!!)
        }
    }

    /**
     * Set when a chat request is queued at the end of the result callback, and blocks a second
     * chat while set. It is cleared when the coroutine body begins, and also by stop.
     */
    private var recognizing: Boolean = false
    /**
     * Busy while the recognizer is listening or a chat request is queued but its coroutine has not
     * started.
     */
    val isBusy: Boolean
        get() = recognizerHolder.listening || recognizing

    /**
     * Pairs of text and raw clip. postAudioReply picks one at random when recognition fails or the
     * chat reply is null, and uses the text as both title and content of the bubble.
     */
    val errorResources = arrayListOf(
        AiErrorResource(
            "抱歉，我的声音信号迷失了方向，没有接收到你的指令呢。", R.raw.ai_error1
        ),
        AiErrorResource("抱歉，我的语音接收器失灵了，请稍后重新尝试。", R.raw.ai_error2)
    )

    /**
     * Ends the session. It stops the recognizer only when it is listening, clears both busy flags
     * and cancels readJob, so the pending chat coroutine is stopped.
     */
    fun stop() {
        if (recognizerHolder.listening) {
            recognizerHolder.recognizer?.stopListening()
        }
        recognizerHolder.listening = false
        readJob?.cancel()
        recognizing = false

        // Idle marks a chat request in flight. stop moves it to Loading, the same state the
        // readJob coroutine sets once a reply arrives.
        if (stateLiveData.value is ResultState.Idle) {
            setState(ResultState.Loading)
        }
    }

    /**
     * The states set in this class run Empty when listening starts, Idle while a chat request is
     * pending, and Loading after the reply or on stop.
     */
    private val stateLiveData = MutableLiveData<ResultState>()
    /**
     * Exposes the same MutableLiveData object rather than a read-only view, so outside code can
     * also write to it.
     */
    val publicStateData = stateLiveData

    // UI 开关状态
    private val _showAiUi = MutableLiveData<Boolean>()
    val showAiData: MutableLiveData<Boolean> = _showAiUi

    /**
     * Persists the flag first, so the isAiUiShow fallback and the next initSpeech read the same
     * value. Writing value directly means this must be called on the main thread.
     */
    fun setAiUiShow(show: Boolean) {
        SPUtils.getInstance().put("key_ai_ui_show", show)
        _showAiUi.value = show
    }

    /**
     * Property form of the AI UI flag: reads the LiveData (the stored value before initSpeech) and
     * writes through setAiUiShow.
     */
    var isAiUiShow: Boolean
        get() = _showAiUi.value ?: SPUtils.getInstance().getBoolean("key_ai_ui_show", false)
        /**
         * Without its own name the setter would compile to setAiUiShow(boolean) and clash on the
         * JVM with the function above.
         */
        @JvmName("setAiUiShowValue")
        set(value) = setAiUiShow(value)

    /**
     * Chosen per session by startListening2. When true, a non-empty result is posted to
     * key_voice_search and skips the backup, the report, command matching and chat.
     */
    var voiceSearchMode = false

    /**
     * Loads the stored UI flag, initializes the speech SDK and installs the callback that handles
     * each recognized sentence. Nothing guards repeat calls, and each call replaces the callback.
     */
    fun initSpeech() {

        // 初始化开关状态
        _showAiUi.value = SPUtils.getInstance().getBoolean(
            "key_ai_ui_show", false
        )
        // 初始化讯飞
        try {
            // A failure here is only printed, so the callback below is still installed even when
            // the SDK could not start.
            SpeechUtility.createUtility(App.instance, "appid=" + "YOUR_APP_ID" + ",engine_mode=msc")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 设置识别结果回调
        recognizerHolder.onResultCallback = onResultCallback@{ result: String?, success: Boolean ->
            LogUtils.i("result=$result,sucess=$success")
            if (success) {
                // A successful but empty result only shows a toast: no bubble is posted, no report
                // is sent and no chat starts.
                if (result.isNullOrEmpty()) {
                    // 识别结果为空
                    ToastUtils.showLong(R.string.ai_read_empty)
                    return@onResultCallback
                } else {
                    if (voiceSearchMode) {
                        BusUtils.post("key_voice_search", result)
                        return@onResultCallback
                    }
                }

                //待识别文本
                LogUtils.i("recordRecognizeResult-->result=$result")

                //实际识别音频地址
                val realPath =
                    StoragePaths.commonDir + File.separator + "msc" + File.separator + "iat.wav"
                // The recording is expected at the fixed path commonDir/msc/iat.wav. It is moved
                // into msc_bk under a millisecond timestamp name, so each sentence keeps its own
                // file and the next session cannot overwrite it.
                val realFile = File(realPath)

                //本地备份音频地址
                val bkPath =
                    StoragePaths.commonDir + File.separator + "msc_bk"
                val bkFile = File(bkPath + File.separator + "${System.currentTimeMillis()}.wav")

                // If there is no recording, or the move leaves no backup, no local bubble is
                // posted, but the text is still reported and handled.
                if (FileUtils.isFileExists(realFile)) {

                    //实际识别地址音频备份
                    FileUtils.move(realFile, bkFile)

                    if (FileUtils.isFileExists(bkFile)) {

                        //时长
                        var recordDuration = 0
                        val mp = MediaPlayer()
                        try {
                            mp.setDataSource(bkFile.absolutePath)
                            mp.prepare()
                            // Duration is in whole seconds by integer division, so 3400 ms gives
                            // 3; it stays 0 if the file cannot be prepared.
                            recordDuration = mp.duration / 1000
                        } catch (e: IOException) {
                            LogUtils.i("getMediaPlayDuration-->ioException=${e.message}")
                        }
                        mp.stop()
                        mp.reset()
                        mp.release()
                        // Type 2 marks the user's own recording, unlike the type 3 replies built
                        // by postAudioReply; the recognized text serves as both title and content.
                        val localInfo = InfoNewsBean(
                            System.currentTimeMillis().toString(),
                            title = result,
                            cover = "",
                            content = result,
                            toType = "",
                            packageName = "",
                            lightApp = null,
                            wallpaper = null,
                            audio = bkFile.absolutePath,
                            seconds = recordDuration,
                            releaseTime = System.currentTimeMillis() / 1000,
                            type = 2, //语音录音
                            isPlayEnd = 0
                        )
                        //发送本地信息
                        BusUtils.post("key_ai_voice_recognize", localInfo)
                    }
                }

                //识别指令反馈
                CommonScope.scope().launch {
                    // A fire-and-forget report of the text to the server as {"text": result}. Any
                    // exception is only logged, and the outcome does not affect matching or chat,
                    // which continue at once on the callback's thread.
                    try {
                        val cmdReq = HashMap<String, String>()
                        cmdReq["text"] = result
                        val json = GsonUtils.toJson(cmdReq)
                        val down = NetworkClients.RetrofitFactory.createPlainService(
                            AiCommandApi::class.java
                        ).reportCommand(
                            AppUtils2.toJsonRequestBody(json)
                        )
                        val res = AppUtils2.getResultValue(down)
                        if (res != null && res.code == 200) {
                            LogUtils.i("commandReport success")
                        }
                    } catch (error: Exception) {
                        LogUtils.i("commandReport ---error_${error.message}")
                    }
                }

                //匹配本地指令Action
                val resultUpper = result.uppercase(Locale.ROOT)
                //命令集合
                val actionListStr = SPUtils.getInstance().getString(
                    "KEY_AI_COMMAND_LIST", ""
                )
                // Parsed fresh from the cache for every sentence. An empty cache or a parse error
                // leaves this list empty, so the sentence then goes to chat.
                var commandList: MutableList<AiCommandEntity> = mutableListOf()
                if (!TextUtils.isEmpty(actionListStr)) {
                    // The type object is passed so Gson knows the element type of the list it
                    // builds.
                    val actionListType: Type = AiCommandListType().type
                    try {
                        commandList = Gson().fromJson(
                            actionListStr, actionListType
                        )
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }

                //能否匹配动作指令Action
                var handlerResult = false
                // With no cached commands no local match is possible, and the sentence falls
                // through to chat.
                if (commandList.isNotEmpty()) {
                    // The first command with a matching action and content pair wins; break@label
                    // leaves both loops at once.
                    label@ for (command in commandList) {
                        val action = command.action
                        val content = command.content
                        for (item1 in action) {
                            // A sentence matches when it equals an action string followed directly
                            // by a content string. Only the sentence is uppercased, so action 打开
                            // with content 空调 matches 打开空调, but an action or content that holds a
                            // lowercase Latin letter can never match.
                            if (content.any { item2 -> TextUtils.equals(resultUpper, item1 + item2) }) {
                                val actionStr = command.cmd
                                LogUtils.i("doChatResponseAction-->action=$actionStr")
                                // Every matched cmd counts as handled after this when, including
                                // unknown values that fall into else, so an unrecognized cmd still
                                // prevents the chat request.
                                when (actionStr) {
                                    "ACTION_SHOW_AI" -> {
                                        //显示AI 状态
                                        setAiUiShow(true)
                                    }

                                    "ACTION_HIDE_AI" -> {
                                        setAiUiShow(false)
                                    }

                                    "ACTION_OPEN_INNER_PAGE" -> {
                                        //打开 Launcher 的某个内部页面
                                        BusUtils.post("key_ai_open_inner_page", command)
                                    }

                                    "ACTION_OPEN_OTHER_APP" -> {
                                        //打开外部应用
                                        val pkgList = command.url
                                        // Packages are tried in list order, and only the first
                                        // installed one is launched. If none is installed nothing
                                        // opens, yet the sentence still counts as handled.
                                        if (pkgList != null && pkgList.isNotEmpty()) {
                                            for (pkg in pkgList) {
                                                if (PackageUtils.isPackageInstalled(pkg)) {
                                                    App.instance.startActivity(IntentUtils.getLaunchAppIntent(pkg))
                                                    break
                                                }
                                            }
                                        }
                                    }

                                    "ACTION_OPEN_INFO_NEWS" -> {
                                        //播放新闻
                                        InfoNewsService.getInstance().setAutoPlayState(true)
                                    }

                                    "ACTION_CLOSE_INFO_NEWS" -> {
                                        //停止新闻播放
                                        InfoNewsService.getInstance().setAutoPlayState(false)
                                    }

                                    "ACTION_OPEN_WALLPAPER" -> {
                                        // Opening the wallpaper goes through the shared
                                        // launch-action event with the cmd as its payload, while
                                        // closing it posts the cmd string itself as the event tag.
                                        BusUtils.post("key_ai_launch_action", actionStr)
                                    }

                                    "ACTION_CLOSE_WALLPAPER" -> {
                                        BusUtils.post(actionStr)
                                    }

                                    "ACTION_OPEN_TIME_WEATHER" -> {
                                        // Here Time is posted only when the stored show state is
                                        // false, and in the close branch only when it is true, so
                                        // each command posts Time only when the state differs from
                                        // the one it asks for.
                                        val lastShowState = SPUtils.getInstance().getBoolean(
                                            "home_system_last_show_state"
                                        )
                                        if (!lastShowState) BusUtils.post(
                                            "plugin", PluginNotify.Time
                                        )
                                    }

                                    "ACTION_CLOSE_TIME_WEATHER" -> {
                                        val lastShowState = SPUtils.getInstance().getBoolean(
                                            "home_system_last_show_state"
                                        )
                                        if (lastShowState) BusUtils.post(
                                            "plugin", PluginNotify.Time
                                        )
                                    }

                                    "ACTION_SWITCH_MAP_PLUGIN", "ACTION_SHOW_MAP_PLUGIN" -> {
                                        //打开卡片地图
                                        BusUtils.post(
                                            "plugin", PluginNotify.Map
                                        )
                                    }

                                    "ACTION_SWITCH_NEWS_PLUGIN", "ACTION_SHOW_NEWS_PLUGIN" -> {
                                        //打开卡片新闻
                                        BusUtils.post(
                                            "plugin", PluginNotify.News
                                        )
                                    }

                                    "ACTION_SWITCH_MUSIC_PLUGIN", "ACTION_SHOW_MUSIC_PLUGIN" -> {
                                        //打开卡片音乐
                                        BusUtils.post(
                                            "plugin", PluginNotify.Music
                                        )
                                    }

                                    "ACTION_OPEN_APP_LIST", "ACTION_OPEN_APP_CENTER", "ACTION_OPEN_SETTING", "ACTION_OPEN_LILGHT_APP", "ACTION_BACK_SYSTEM_HOME", "ACTION_OPEN_REMOTE_TRANSMISSION", "ACTION_UPLOAD_WALLPAPER" -> {
                                        // All these open commands share one event and pass the cmd
                                        // string, so a single receiver can tell them apart.
                                        BusUtils.post("key_ai_launch_action", actionStr)
                                    }

                                    "ACTION_CLOSE_APP_LIST", "ACTION_CLOSE_APP_CENTER", "ACTION_CLOSE_SETTING", "ACTION_CLOSE_QUICK_APP_SETTING" -> {
                                        // These close commands use the cmd string itself as the
                                        // event tag, so each one reaches only subscribers
                                        // registered for that exact tag.
                                        BusUtils.post(actionStr)
                                    }

                                    "ACTION_SWITCH_DARK_MODE", "ACTION_SWITCH_LIGHT_MODE" -> {
                                        // Both commands clear the follow-sun and follow-system
                                        // flags, then set the mode they name.
                                        SPUtils.getInstance()
                                            .put("key_follow_sun_night_mode", false)
                                        SPUtils.getInstance().put("follow_system", false)
                                        ThemeService.instance.setNightMode(actionStr == "ACTION_SWITCH_LIGHT_MODE")
                                    }

                                    "ACTION_SWITCH_AUTO_MODE" -> {
                                        val lat: String? = SPUtils.getInstance().getString("lat").takeUnless { it.isNullOrEmpty() }
                                        val lng: String? = SPUtils.getInstance().getString("lng").takeUnless { it.isNullOrEmpty() }
                                        if (lat != null && lng != null) {
                                            SPUtils.getInstance()
                                                .put("key_follow_sun_night_mode", true)
                                            ThemeService.setFollowSystem(false)
                                            SunTimeThemeScheduler.scheduleThemeSwitch(
                                                lat.toDouble(), lng.toDouble()
                                            )
                                        } else {
                                            // Without coordinates it falls back to following the
                                            // system, and only when the current night mode differs
                                            // from the system mode; otherwise nothing changes.
                                            if (ThemeService.getNightMode() != ThemeService.instance.currentSystemMode()) {
                                                ThemeService.setFollowSystem(true)
                                                ThemeService.instance.enableFollowSunNightMode()
                                            }
                                        }
                                    }

                                    "ACTION_SWITCH_STATUS_LEFT" -> {
                                        //切换至左侧状态栏模式
                                        StatusBarUiService.getInstance().saveState(true)
                                    }

                                    "ACTION_SWITCH_STATUS_RIGHT" -> {
                                        //切换至右侧状态栏模式
                                        StatusBarUiService.getInstance().saveState(false)
                                    }

                                    "ACTION_OPEN_AIRCONDITION" -> {
                                        //打开空调
                                        BusUtils.post("key_ai_open_airCondition")
                                    }

                                    "ACTION_CLOSE_ALL_WINDOW" -> {
                                        //关闭所有窗口
                                        val lastShowState = SPUtils.getInstance().getBoolean(
                                            "home_system_last_show_state"
                                        )
                                        // Posts Time only when the stored state says it is
                                        // showing, then always posts Dismiss.
                                        if (lastShowState) BusUtils.post(
                                            "plugin", PluginNotify.Time
                                        )
                                        BusUtils.post(
                                            "plugin",
                                            PluginNotify.Dismiss
                                        )
                                    }

                                    "ACTION_OPEN_QUICK_APP_SETTING" -> {
                                        //快捷应用编辑
                                        BusUtils.post("key_edit_mode_state_change")
                                    }

                                    "ACTION_PLUS_LIGHT" -> {
                                        //调高亮度
                                        BusUtils.post("key_ai_plus_light")
                                    }

                                    "ACTION_MINUS_LIGHT" -> {
                                        //调低亮度
                                        BusUtils.post("key_ai_minus_light")
                                    }

                                    "ACTION_LOCK_LIGHT" -> {
                                        //锁定亮度
                                        SPUtils.getInstance().put("light_lock", true)
                                    }

                                    "ACTION_UNLOCK_LIGHT" -> {
                                        //解锁亮度
                                        SPUtils.getInstance().put("light_lock", false)
                                    }

                                    "ACTION_SHOW_FLOAT_BALL" -> {
                                        //打开快捷悬浮球
                                        FloatBallService.instance.setUiShow(true)
                                    }

                                    "ACTION_HIDE_FLOAT_BALL" -> {
                                        //关闭快捷悬浮球
                                        FloatBallService.instance.setUiShow(false)
                                    }

                                    "ACTION_OPEN_MAP_PIP" -> {
                                        //打开小窗地图
                                        BusUtils.post("key_ai_open_map_pip")
                                    }

                                    "ACTION_CLOSE_MAP_PIP" -> {
                                        //关闭小窗地图
                                        FloatAmapController.instance.mapMode = 0
                                    }

                                    "ACTION_OPEN_CHANGE_MAP_PIP_POSITION" -> {
                                        //开启悬浮球用于拖动悬浮地图位置
                                        BusUtils.post("key_ai_open_change_map_pip_position")
                                    }

                                    "ACTION_CLOSE_CHANGE_MAP_PIP_POSITION" -> {
                                        //关闭悬浮球用于拖动悬浮地图位置
                                        FloatMoveService.instance.cancelGlobalFloatBall()
                                    }

                                    "ACTION_GRAPHIC_SMALL" -> {
                                        //图标样式小
                                        BusUtils.post("key_ai_graphic_small")
                                    }

                                    "ACTION_GRAPHIC_MIDDLE" -> {
                                        //图标样式中
                                        BusUtils.post("key_ai_graphic_middle")
                                    }

                                    "ACTION_GRAPHIC_BIG" -> {
                                        //图标样式大
                                        BusUtils.post("key_ai_graphic_big")
                                    }

                                    "ACTION_SCREEN_AUTO" -> {
                                        //屏幕自动旋转
                                        BusUtils.post("key_ai_screen_auto")
                                    }

                                    "ACTION_SCREEN_LAND" -> {
                                        //横屏展示
                                        BusUtils.post("key_ai_screen_land")
                                    }

                                    "ACTION_SCREEN_PORT" -> {
                                        //竖屏展示
                                        BusUtils.post("key_ai_screen_port")
                                    }

                                    "ACTION_OPEN_WALLPAPER_HARD_DECODER" -> {
                                        //使用硬件解码播放视频壁纸
                                        BusUtils.post("key_ai_open_wallpaper_hard_decoder")
                                    }

                                    "ACTION_CLOSE_WALLPAPER_HARD_DECODER" -> {
                                        //关闭硬件解码
                                        BusUtils.post("key_ai_close_wallpaper_hard_decoder")
                                    }

                                    "ACTION_OPEN_WALLPAPER_UPLOAD_PATH" -> {
                                        //壁纸中心使用相册目录
                                        SPUtils.getInstance()
                                            .put("key_wallpaper_album", true)
                                        // The stored flag and the current directory are updated
                                        // together, so the saved choice matches the directory in
                                        // use.
                                        FileManagerConstants.currentDir = FileManagerConstants.albumDir
                                    }

                                    "ACTION_CLOSE_WALLPAPER_UPLOAD_PATH" -> {
                                        //壁纸中心使用默认目录
                                        SPUtils.getInstance()
                                            .put("key_wallpaper_album", false)
                                        FileManagerConstants.currentDir = FileManagerConstants.defaultDir
                                    }

                                    "ACTION_OPEN_WALLPAER_DOWNLOAD_PATH" -> {
                                        //系统壁纸使用相册目录
                                        SPUtils.getInstance()
                                            .put("key_wallpaper_album_cache", true)
                                        // Stores the choice and switches the wallpaper directory
                                        // in the same step, mirroring the album branches above.
                                        StoragePaths.setCurrentWallpaperDir(StoragePaths.dcimDir)
                                    }

                                    "ACTION_CLOSE_WALLPAER_DOWNLOAD_PATH" -> {
                                        //系统壁纸使用默认目录
                                        SPUtils.getInstance()
                                            .put("key_wallpaper_album_cache", false)
                                        StoragePaths.setCurrentWallpaperDir(StoragePaths.wallpaperDir)
                                    }

                                    "ACTION_SHOW_LAUNCH_AUTO" -> {
                                        //显示车况界面
                                        BusUtils.post("key_ai_show_launch_auto")
                                    }

                                    "ACTION_HIDE_LAUNCH_AUTO" -> {
                                        //隐藏车况界面
                                        BusUtils.post("key_ai_hide_launch_auto")
                                    }

                                    "ACTION_OPEN_LOCK_SCREEN" -> {
                                        //打开系统锁屏界面
                                        BusUtils.post("key_ai_open_lock_screen")
                                    }

                                    "ACTION_CLOSE_LOCK_SCREEN" -> {
                                        //关闭系统锁屏界面
                                        BusUtils.post("key_ai_close_lock_screen")
                                    }

                                    "ACTION_OPEN_MUSIC_SOURCE" -> {
                                        //打开推荐音乐源
                                        BusUtils.post("key_ai_open_music_source")

                                    }

                                    "ACTION_CLOSE_MUSIC_SOURCE" -> {
                                        //关闭推荐音乐源
                                        BusUtils.post("key_ai_close_music_source")
                                    }

                                    "ACTION_OPEN_MAP_SOURCE" -> {
                                        //打开推荐地图源
                                        BusUtils.post("key_ai_open_map_source")
                                    }

                                    "ACTION_CLOSE_MAP_SOURCE" -> {
                                        //关闭推荐地图源
                                        BusUtils.post("key_ai_close_map_source")
                                    }

                                    "ACTION_OPEN_UPGRADE_VERSION" -> {
                                        //打开检查升级入口
                                        BusUtils.post("key_ai_open_upgrade_version")
                                    }

                                    "ACTION_PRE_MUSIC" -> {
                                        //上一首
                                        QQMusicCarController.instance.sendMediaControl(2)
                                    }

                                    "ACTION_NEXT_MUSIC" -> {
                                        //下一首
                                        QQMusicCarController.instance.sendMediaControl(3)
                                    }

                                    "ACTION_PLAY_MUSIC" -> {
                                        //播放
                                        QQMusicCarController.instance.sendMediaControl(0)
                                    }

                                    "ACTION_PAUSE_MUSIC" -> {
                                        //暂停
                                        QQMusicCarController.instance.sendMediaControl(1)
                                    }

                                    "ACTION_SHOW_FLOAT_LYRIC" -> {
                                        //显示悬浮歌词
                                        BusUtils.post("key_ai_show_float_lyric")
                                    }

                                    "ACTION_HIDE_FLOAT_LYRIC" -> {
                                        //隐藏悬浮歌词
                                        BusUtils.post("key_ai_hide_float_lyric")
                                    }

                                    "ACTION_OPEN_VISUALIZE" -> {
                                        //打开音乐波形图
                                        BusUtils.post("key_ai_open_visualize")
                                    }

                                    "ACTION_CLOSE_VISUALIZE" -> {
                                        //关闭音乐波形图
                                        BusUtils.post("key_ai_close_visualize")
                                    }

                                    "ACTION_SWITCH_VISUALIZE" -> {
                                        //切换音乐波形图
                                        BusUtils.post("key_ai_switch_visualize")
                                    }

                                    "ACTION_OPEN_STATUS_BAR" -> {
                                        //显示状态栏
                                        BusUtils.post("key_ai_show_status_bar")

                                    }

                                    "ACTION_CLOSE_STATUS_BAR" -> {
                                        //隐藏状态栏
                                        BusUtils.post("key_ai_hide_status_bar")

                                    }

                                    "ACTION_OPEN_NAVI_BAR" -> {
                                        //显示底部系统导航
                                        BusUtils.post("key_ai_show_navi_bar")
                                    }

                                    "ACTION_CLOSE_NAVI_BAR" -> {
                                        //隐藏底部系统导航
                                        BusUtils.post("key_ai_hide_navi_bar")
                                    }

                                    "ACTION_WALLPAPER_DEFAULT_OPEN" -> {
                                        //显示默认壁纸
                                        WallpaperService.instance.loadWallpaper(true)
                                    }

                                    "ACTION_WALLPAPER_DYNAMIC_OPEN_LOOP" -> {
                                        //轮播动态壁纸
                                        WallpaperCommand.commandDynamicLoop(true)
                                    }

                                    "ACTION_WALLPAPER_DYNAMIC_CLOSE_LOOP" -> {
                                        //关闭轮播动态壁纸
                                        WallpaperCommand.commandDynamicLoop(false)
                                    }

                                    "ACTION_WALLPAPER_STATIC_OPEN_LOOP" -> {
                                        //轮播静态壁纸
                                        WallpaperCommand.setStaticLoop(true)
                                    }

                                    "ACTION_WALLPAPER_STATIC_CLOSE_LOOP" -> {
                                        //关闭轮播静态壁纸
                                        WallpaperCommand.setStaticLoop(false)
                                    }

                                    "ACTION_WALLPAPER_SWITCH_STATIC" -> {
                                        //切换到下个静态壁纸
                                        WallpaperCommand.switchStaticWallpaper(true)
                                    }

                                    "ACTION_WALLPAPER_SWITCH_DYNAMIC" -> {
                                        //切换到下个动态壁纸
                                        WallpaperCommand.switchDynamicWallpaper(true)
                                    }

                                    "ACTION_WALLPAPER_SWITCH_NEXT" -> {
                                        //切换到下个壁纸
                                        val item =
                                            WallpaperService.instance.currentWallpaperAlias.value?.item
                                        // A missing wallpaper, item or url is passed on as an
                                        // empty string, so the check never receives null. A video
                                        // url switches among dynamic wallpapers and anything else
                                        // among static ones.
                                        val filePath = item?.image?.url
                                        if (isVideoFile(filePath.orEmpty())) {
                                            WallpaperCommand.switchDynamicWallpaper(true)
                                        } else {
                                            WallpaperCommand.switchStaticWallpaper(true)
                                        }
                                    }

                                    "ACTION_WALLPAPER_SWITCH_LAST" -> {
                                        //切换到上个壁纸
                                        val item =
                                            WallpaperService.instance.currentWallpaperAlias.value?.item
                                        // Makes the same choice as ACTION_WALLPAPER_SWITCH_NEXT,
                                        // with false selecting the previous wallpaper instead of
                                        // the next.
                                        val filePath = item?.image?.url
                                        if (isVideoFile(filePath.orEmpty())) {
                                            WallpaperCommand.switchDynamicWallpaper(false)
                                        } else {
                                            WallpaperCommand.switchStaticWallpaper(false)
                                        }
                                    }

                                    else -> {}
                                }
                                // Set only after a match, including the else branch; the labelled
                                // break then skips every remaining command.
                                handlerResult = true
                                break@label
                            }
                        }
                    }
                }

                //聊天指令反馈
                if (!handlerResult) {
                    // While a chat request is queued, a further sentence that matches no command
                    // is dropped with no reply at all.
                    if (!recognizing) {
                        // Local handler for the chat reply: null plays an error clip, LanunchApp
                        // opens or routes to the app, AudioRes plays the TTS clip, and any other
                        // type does nothing.
                        fun aiResp(tts: Ai.AIChatResponse?) {
                            if (tts == null) {
                                postAudioReply(this, null)
                                return
                            }
                            when (tts.type) {
                                Ai.AICmdType.LanunchApp -> {
                                    val packageName = tts.lanunchData.packageName
                                    // An installed package is launched directly, and any launch
                                    // failure is only printed. Otherwise the launcher's own app
                                    // route is opened with the package name as the package_name
                                    // query parameter.
                                    if (PackageUtils.isPackageInstalled(packageName)) {
                                        try {
                                            App.instance.startActivity(
                                                IntentUtils.getLaunchAppIntent(tts.lanunchData.packageName)
                                            )
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        val topActivity = ActivityUtils.getTopActivity()
                                        val intent =
                                            Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter(
                                                "package_name", tts.lanunchData.packageName
                                            ).toString()
                                        Router.openOrPopBack(topActivity, intent)
                                    }
                                }

                                Ai.AICmdType.AudioRes -> {
                                    postAudioReply(this, tts)
                                }

                                else -> {}
                            }
                        }
                        // recognizing is raised and the state set to Idle before the coroutine
                        // starts, so isBusy and observers see the request immediately.
                        recognizing = true
                        setState(ResultState.Idle)
                        // Kept in readJob so stop can cancel it. recognizing is cleared as soon as
                        // the coroutine body begins, before the network call.
                        readJob = CommonScope.scope().launch {
                            recognizing = false
                            val aiService =
                                NetworkClients.RetrofitFactory.createService(AiCommandApi::class.java)
                            // The chat call uses createService, unlike the plain service used for
                            // listing and reporting. A null value from getResultValue reaches
                            // aiResp and becomes an error clip.
                            val obj = aiService.chat(result)
                            val chatResp = AppUtils2.getResultValue(obj)
                            // Loading is set before the reply is handled. setState writes
                            // LiveData.value, which is allowed only on the main thread, so this
                            // line works only when CommonScope dispatches there.
                            setState(ResultState.Loading)
                            LogUtils.d("ai resp: $chatResp")
                            aiResp(chatResp)
                        }
                    }
                }
            } else {
                // Recognition failed: a random local error clip plays, and nothing is reported or
                // sent to chat.
                postAudioReply(this, null)
            }
        }
    }

    /**
     * Assigned only when a chat request is launched, and each launch replaces the reference; stop
     * cancels whichever job it holds.
     */
    private var readJob: Job? = null

    /**
     * Writes LiveData.value directly, so callers must be on the main thread.
     */
    fun setState(state: ResultState) {
        stateLiveData.value = state
    }

    /**
     * Starts one recognition session; voiceSearch decides where the result goes. The state becomes
     * Empty and listening is set before the recognizer starts.
     */
    fun startListening2(voiceSearch: Boolean) {
        // Kept for the whole session and read by the result callback, so it decides where this
        // session's result goes.
        voiceSearchMode = voiceSearch
        val helper = recognizerHolder
        // State is set through the companion instance rather than this; they are the same object
        // when the service is reached through instance.
        AiService.instance.setState(ResultState.Empty)
        // listening is set before any recognizer exists, so isBusy already reports busy during
        // first-time initialization.
        helper.listening = true
        // The ref is handed to SpeechInitListener before createRecognizer returns. Filling element
        // afterwards lets the listener reach the new recognizer once initialization completes.
        val recognizerRef = Ref.ObjectRef<SpeechRecognizer?>()
        val recognizer = helper.recognizer
        recognizerRef.element = recognizer
        if (recognizer == null) {
            // 首次使用时创建识别器，初始化完成后由监听器开始识别
            helper.recognizer = SpeechRecognizer.createRecognizer(
                ActivityUtils.getTopActivity(),
                SpeechInitListener(helper, recognizerRef)
            )
            recognizerRef.element = helper.recognizer
        } else {
            // An existing recognizer is reconfigured for every session and then started with the
            // helper's listener; resultText is cleared right after the start for the new session.
            SpeechRecognizerHelper.configureRecognizer(recognizer)
            recognizer.startListening(helper.listener)
            helper.resultText = ""
        }
    }
}
