package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingGraphicView;
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;

/**
 * Binding for the display settings page. It holds five switches, one graphic setting view and
 * three text views, all fixed at construction.
 */
public final class LayoutSettingShowBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final SettingSwitchView firstSwitch;

    @NonNull
    public final SettingSwitchView secondSwitch;

    @NonNull
    public final SettingSwitchView thirdSwitch;

    @NonNull
    public final SettingGraphicView graphicView;

    @NonNull
    public final SettingSwitchView fourthSwitch;

    @NonNull
    public final SettingSwitchView fifthSwitch;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Fields follow their own order, not the parameter order. graphicView sits between the third
     * and fourth switch, and firstText to thirdText come from the last three arguments.
     */
    public LayoutSettingShowBinding(@NonNull View rootView,
            @NonNull SettingSwitchView firstSwitch, @NonNull SettingSwitchView secondSwitch,
            @NonNull SettingSwitchView thirdSwitch, @NonNull SettingGraphicView graphicView,
            @NonNull SettingSwitchView fourthSwitch, @NonNull SettingSwitchView fifthSwitch,
            @NonNull TextView fourthTitle, @NonNull TextView fifthTitle,
            @NonNull TextView fourthSubtitle, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = rootView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.graphicView = graphicView;
        this.fourthSwitch = fourthSwitch;
        this.fifthSwitch = fifthSwitch;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
