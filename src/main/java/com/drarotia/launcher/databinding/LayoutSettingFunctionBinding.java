package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding for the function settings panel with two switches and two titles. Each field is set once
 * and never reassigned.
 */
public final class LayoutSettingFunctionBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final SettingSwitchView firstSwitch;

    @NonNull
    public final SettingSwitchView secondSwitch;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView secondTitle;

    /**
     * Argument order must match field order. The two switches share a type, as do the two titles,
     * so swapped arguments compile silently.
     */
    public LayoutSettingFunctionBinding(@NonNull View rootView,
            @NonNull SettingSwitchView firstSwitch, @NonNull SettingSwitchView secondSwitch,
            @NonNull TextView firstTitle, @NonNull TextView secondTitle) {
        this.root = rootView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
