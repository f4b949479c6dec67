/*
 * Exposes two native static methods. The static initializer loads the library that backs them when
 * the class is first initialized, so the library is in place before either method can be called.
 */
package com.drarotia.launcher.utils;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.jvm.JvmStatic;

@Keep
public final class SFNative {
    public static final Companion Companion = new Companion();

    @JvmStatic
    public static final native void init(Context context);

    @JvmStatic
    public static final native String getNativeUrl(String path);


    public static final class Companion {

    }

    static {
        System.loadLibrary("drarotia");
    }
}
