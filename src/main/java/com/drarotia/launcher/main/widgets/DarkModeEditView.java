/*
 * An EditText whose text colour follows wallpaper state from WallpaperService. While attached, it
 * observes two LiveData streams with observeForever, and it removes both on detach. Colours are
 * applied only when forceEnable is set and the stored night-mode preference is not MODE_NIGHT_YES.
 * lightColor and darkColor should be set before a value arrives, or the defaults of 0 are applied.
 */
package com.drarotia.launcher.main.widgets;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;

import com.drarotia.launcher.service.wallpaper.WallpaperService;

public class DarkModeEditView extends AppCompatEditText {
    @ColorInt
    public int lightColor;
    @ColorInt
    public int darkColor;
    public boolean forceEnable;

    /**
     * Same rules as DarkModeTextView: colours change only when forceEnable is set and the theme is
     * not forced to night; a dark wallpaper (or a set loop flag) selects lightColor.
     */
    private final Observer<WallpaperService.WallpaperCurrent> wallpaperChangeObserver = current -> {
        if (forceEnable && !isNightTheme()) {
            super.setTextColor(current.getItem().getDarkMode() ? lightColor : darkColor);
        }
    };

    private final Observer<Boolean> nightFlagObserver = hasWallpaper -> {
        // This path also needs the service's loop flag. A value of true selects lightColor and
        // false selects darkColor. When looping is off, only the wallpaper observer changes the
        // colour.
        if (forceEnable && !isNightTheme() && WallpaperService.Companion.getInstance().getLoopEnabled()) {
            super.setTextColor(hasWallpaper ? lightColor : darkColor);
        }
    };

    /**
     * This reads the stored int, defaulting to MODE_NIGHT_NO. Only MODE_NIGHT_YES counts, so
     * MODE_NIGHT_FOLLOW_SYSTEM returns false and colours still change.
     */
    private static boolean isNightTheme() {
        return SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
                == AppCompatDelegate.MODE_NIGHT_YES;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever ignores lifecycle, so the matching removeObserver calls in
        // onDetachedFromWindow are what stop updates to a detached view.
        WallpaperService.Companion.getInstance().getCurrentWallpaperAlias().observeForever(wallpaperChangeObserver);
        WallpaperService.Companion.getInstance().getLoopStateLiveData().observeForever(nightFlagObserver);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WallpaperService.Companion.getInstance().getCurrentWallpaperAlias().removeObserver(wallpaperChangeObserver);
        WallpaperService.Companion.getInstance().getLoopStateLiveData().removeObserver(nightFlagObserver);
    }

    @ColorInt
    public final int getDarkColor() {
        return darkColor;
    }

    public final boolean getForceEnable() {
        return forceEnable;
    }

    @ColorInt
    public final int getLightColor() {
        return lightColor;
    }

    public final void setDarkColor(@ColorInt int darkColor) {
        this.darkColor = darkColor;
    }

    public final void setForceEnable(boolean forceEnable) {
        this.forceEnable = forceEnable;
    }

    public final void setLightColor(@ColorInt int lightColor) {
        this.lightColor = lightColor;
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
    }

    /**
     * The no-argument constructor passes a null Context to the superclass.
     */
    protected DarkModeEditView() {
        super(null);
    }
}
