/*
 * Stand-in for com.efs.sdk.base.core.util.PackageUtil (Umeng's EFS SDK, not on Maven Central): the
 * app's version code and name, read from the PackageManager.
 */
package com.efs.sdk.base.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtil {
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
