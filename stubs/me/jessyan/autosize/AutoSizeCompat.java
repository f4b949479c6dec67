/*
 * Stand-in for me.jessyan.autosize.AutoSizeCompat (AndroidAutoSize, not on Maven Central): sets the
 * density of the given resources so that the screen width spans the design width in dp.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
        convert(resources, null);
    }

    static void convert(Resources resources, Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designWidth = config.getDesignWidthInDp(context);
        if (designWidth <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = config.getScreenWidth() > 0 ? config.getScreenWidth() : metrics.widthPixels;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = (float) screenWidth / designWidth;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = config.isExcludeFontScale() ? density : density * (system.scaledDensity / system.density);
    }
}
