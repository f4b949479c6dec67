/*
 * Stand-in for com.iflytek.cloud.InitListener (iFlytek MSC speech SDK, a vendor jar not on Maven
 * Central): told the result code once a recognizer is ready (0 is success).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
