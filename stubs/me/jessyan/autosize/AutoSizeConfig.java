/*
 * Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not on Maven Central): the design
 * width in dp (manifest meta-data "design_width_in_dp"), the screen size and the switches the project
 * sets. Without a design width, densities are left as they are.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AutoSizeConfig {
    private static AutoSizeConfig instance;

    private boolean excludeFontScale;
    private boolean log;
    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp = -1;

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) instance = new AutoSizeConfig();
        return instance;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    /** Read once from the manifest meta-data; 0 when it is missing or no context has been seen yet. */
    int getDesignWidthInDp(Context context) {
        if (designWidthInDp < 0) {
            if (context == null) return 0;
            designWidthInDp = 0;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return designWidthInDp;
    }
}
