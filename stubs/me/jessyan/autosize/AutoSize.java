/*
 * Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize, not on Maven Central): adapts an
 * activity's density to the design width, telling the adapt listener before and after.
 */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    public static void autoConvertDensityOfGlobal(Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        AutoSizeCompat.convert(activity.getResources(), activity);
        AutoSizeCompat.convert(activity.getApplication().getResources(), activity);
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }
}
