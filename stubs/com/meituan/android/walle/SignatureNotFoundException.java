/*
 * Stand-in for com.meituan.android.walle.SignatureNotFoundException (Walle, not on Maven Central):
 * thrown when an APK has no v2 signing block to read the channel from.
 */
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
