/*
 * Stand-in for com.iflytek.cloud.SpeechRecognizer (iFlytek MSC speech SDK, not on Maven Central). There
 * is no microphone or speech cloud here: the text a run or test gives to hear() is what the recognizer
 * "heard". It goes to the listener of the current session (or of the next one, if none is listening)
 * as one result followed by the last, empty result, after onEndOfSpeech.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;
    private static String pendingText;

    private final HashMap<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    /** Creates the recognizer; the init listener is told 0 (success) once this call has returned. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (recognizer == null) recognizer = new SpeechRecognizer();
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(0));
        }
        return recognizer;
    }

    /** A null "params" clears every earlier parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
        String text;
        synchronized (SpeechRecognizer.class) {
            text = pendingText;
            pendingText = null;
        }
        if (text != null) deliver(text);
        return 0;
    }

    public void stopListening() {
        RecognizerListener current = listener;
        listener = null;
        if (current != null) current.onEndOfSpeech();
    }

    /** The speech a run or test "says": delivered to the listening session, or kept for the next. */
    public static void hear(String text) {
        SpeechRecognizer current;
        synchronized (SpeechRecognizer.class) {
            current = recognizer;
            if (current == null || current.listener == null) {
                pendingText = text;
                return;
            }
        }
        current.deliver(text);
    }

    private void deliver(String text) {
        RecognizerListener current = listener;
        listener = null;
        current.onEndOfSpeech();
        current.onResult(new RecognizerResult(text), false);
        current.onResult(new RecognizerResult(""), true);
    }
}
