package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding for the wallpaper settings page with three switches. They all share SettingSwitchView as
 * their type, so constructor argument order alone decides which field holds which switch.
 */
public final class LayoutSettingWallpaperBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final SettingSwitchView firstSwitch;

    @NonNull
    public final SettingSwitchView secondSwitch;

    @NonNull
    public final SettingSwitchView thirdSwitch;

    public LayoutSettingWallpaperBinding(@NonNull View rootView,
            @NonNull SettingSwitchView firstSwitch, @NonNull SettingSwitchView secondSwitch,
            @NonNull SettingSwitchView thirdSwitch) {
        this.root = rootView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
