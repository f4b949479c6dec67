/*
 * Stand-in for com.iflytek.cloud.SpeechUtility (iFlytek MSC speech SDK, not on Maven Central). No
 * speech service is contacted; createUtility only keeps its parameters.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility(params);
        return utility;
    }
}
