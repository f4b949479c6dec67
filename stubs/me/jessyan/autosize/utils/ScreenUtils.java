/*
 * Stand-in for me.jessyan.autosize.utils.ScreenUtils (AndroidAutoSize, not on Maven Central): the
 * screen size in pixels, status bar included.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
