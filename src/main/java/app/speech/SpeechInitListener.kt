/*
 * Handles the recognizer's init result: on code 0 it configures the recognizer held in the shared
 * reference and starts listening with the helper's listener, otherwise it clears the helper's
 * listening flag and reports cancellation to the AI service.
 */
package app.speech

import app.result.ResultState
import com.blankj.utilcode.util.LogUtils
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechRecognizer
import com.drarotia.launcher.service.ai.AiService
import kotlin.jvm.internal.Ref

/**
 * SpeechRecognizer 的初始化回调：成功时配置并启动听写，失败时重置听写状态并通知 AI 服务。
 */
class SpeechInitListener(
    private val listener: SpeechRecognizerHelper,
    private val ref: Ref.ObjectRef<SpeechRecognizer?>
) :
    InitListener {
    override fun onInit(code: Int) {
        LogUtils.d("SpeechRecognizer init() code = $code")
        if (code == 0) {
            // The reference must already hold the recognizer when this callback fires, or the
            // non-null assertion throws.
            SpeechRecognizerHelper.configureRecognizer(ref.element!!)
            ref.element!!.startListening(listener.listener)
        } else {
            listener.listening = false
            AiService.instance.setState(ResultState.Cancelled)
        }
    }
}
