/*
 * Reads a package's version code as a long: 0 for null info, getLongVersionCode from Android P on,
 * and the int versionCode before P.
 */
package app.util.ui;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.Nullable;

public final class PackageVersion {

    public static long getVersionCode(@Nullable PackageInfo pi) {
        if (pi == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
    }
}
