/*
 * Stand-in for com.iflytek.cloud.SpeechError (iFlytek MSC speech SDK, not on Maven Central): an error
 * code such as 10118 (no speech heard).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
