/*
 * Stand-in for com.iflytek.cloud.RecognizerResult (iFlytek MSC speech SDK, not on Maven Central): one
 * piece of recognized text.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
