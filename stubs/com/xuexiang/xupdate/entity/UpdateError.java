/*
 * Stand-in for com.xuexiang.xupdate.entity.UpdateError (XUpdate, not on Maven Central): an update
 * failure with its code (2001 not on Wi-Fi, 2002 no network, 2003 already updating, ...) and detail.
 */
package com.xuexiang.xupdate.entity;

import android.content.Context;

public class UpdateError extends Throwable {
    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        super("update error " + code + (detail == null ? "" : ": " + detail));
    }

    /** The library reads its message texts from the app's resources here; this stand-in has none. */
    public static void init(Context context) {
    }
}
