/*
 * Wraps an iFlytek SpeechRecognizer: configureRecognizer sets it up for cloud Mandarin dictation,
 * and the listener turns its callbacks into AiService states and calls onResultCallback. Partial
 * results are appended to resultText. On the last result the accumulated text is published as a
 * Success state and passed to the callback with true, while errors publish Cancelled and pass null
 * with false. The listening flag is cleared on end of speech, on error and on the final result.
 */
package app.speech;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.drarotia.launcher.service.ai.AiService;

import app.result.ResultState;
import app.storage.StoragePaths;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpeechRecognizerHelper {
    public boolean listening;
    public SpeechRecognizer recognizer;
    /**
     * Text collected from non-final results; onResult reads it when isLast is true.
     */
    public String resultText = "";
    public Function2<? super String, ? super Boolean, Unit> onResultCallback;

    public final RecognizerListener listener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            LogUtils.d("SpeechRecognizer onBeginOfSpeech");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtils.d("SpeechRecognizer onEndOfSpeech");
            SpeechRecognizerHelper.this.listening = false;
        }

        @Override
        public void onError(SpeechError error) {
            SpeechRecognizerHelper.this.listening = false;
            AiService.Companion.getInstance().setState(ResultState.Cancelled.INSTANCE);
            LogUtils.d("SpeechRecognizer error: " + (error != null ? Integer.valueOf(error.getErrorCode()) : null));
            // Error code 10118 still clears listening and publishes Cancelled, but returns before
            // the callback hears of a failure.
            if (error != null && error.getErrorCode() == 10118) {
                return;
            }
            Function2<? super String, ? super Boolean, Unit> callback = SpeechRecognizerHelper.this.onResultCallback;
            if (callback != null) {
                callback.invoke(null, Boolean.FALSE);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle params) {
            LogUtils.d("SpeechRecognizer onEvent: " + eventType);
            // Only event type 20001 gets its bundle's audio_url value logged.
            if (20001 == eventType) {
                LogUtils.d("SpeechRecognizer onEvent: session = " + (params != null ? params.getString("audio_url") : null));
            }
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // The last result's own string is not appended, so the reported text is only what the
            // earlier calls collected.
            if (isLast) {
                SpeechRecognizerHelper.this.listening = false;
                AiService.Companion.getInstance().setState(new ResultState.Success(SpeechRecognizerHelper.this.resultText));
                Function2<? super String, ? super Boolean, Unit> callback = SpeechRecognizerHelper.this.onResultCallback;
                if (callback != null) {
                    callback.invoke(SpeechRecognizerHelper.this.resultText, Boolean.TRUE);
                }
                LogUtils.d("SpeechRecognizer result: " + SpeechRecognizerHelper.this.resultText);
                return;
            }
            SpeechRecognizerHelper speechRecognizerHelper = SpeechRecognizerHelper.this;
            StringBuilder sb = new StringBuilder();
            sb.append(SpeechRecognizerHelper.this.resultText);
            String resultString = result != null ? result.getResultString() : null;
            // A null result or null result string appends nothing, so resultText never gains the
            // literal text null.
            sb.append(resultString == null ? "" : resultString);
            speechRecognizerHelper.resultText = sb.toString();
            LogUtils.d("SpeechRecognizer result append: " + (result != null ? result.getResultString() : null));
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtils.d("SpeechRecognizer volume: " + volume);
            // Each volume update replaces the AiService state with an ErrorCode holding the volume
            // level.
            AiService.Companion.getInstance().setState(new ResultState.ErrorCode(volume));
        }
    };

    /**
     * Sets plain-text results from the cloud engine in Mandarin Chinese with asr_ptt on, and
     * records session audio as a wav file named iat.wav in the msc folder under
     * StoragePaths.commonDir.
     */
    public static final void configureRecognizer(SpeechRecognizer recognizer) {
        recognizer.setParameter("params", null);
        recognizer.setParameter("result_type", "plain");
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_bos", "4000");
        recognizer.setParameter("vad_eos", "1800");
        recognizer.setParameter("asr_ptt", "1");
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("asr_audio_path", new File(StoragePaths.commonDir + File.separator + "msc", "iat.wav").getAbsolutePath());
    }
}
