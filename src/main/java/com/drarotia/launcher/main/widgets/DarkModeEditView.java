package com.drarotia.launcher.main.widgets;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;

import com.drarotia.launcher.service.wallpaper.WallpaperService;

public class DarkModeEditView extends AppCompatEditText {
    @ColorInt
    public int lightColor;
    @ColorInt
    public int darkColor;
    public boolean forceEnable;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not tied to a lifecycle, so every registration here must have a
        // matching removal in onDetachedFromWindow.
        WallpaperService.Companion.getInstance().currentWallpaperAlias.observeForever(null);
        WallpaperService.Companion.getInstance().loopStateLiveData.observeForever(null);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WallpaperService.Companion.getInstance().currentWallpaperAlias.removeObserver(null);
        WallpaperService.Companion.getInstance().loopStateLiveData.removeObserver(null);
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

    protected DarkModeEditView() {
        super(null);
    }
}
