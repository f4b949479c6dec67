package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.BaseAppCompatSeekBar;

/**
 * Binding for the brightness settings panel, holding the slider, the mode group and the labels.
 * All fields are fixed at construction.
 */
public final class LayoutSettingLightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final BaseAppCompatSeekBar seekBar;

    @NonNull
    public final RadioGroup modeGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    /**
     * iconImage refers to the view passed as maximumLightImage. Any change made through iconImage
     * affects that view.
     */
    public LayoutSettingLightBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView minimumLightImage,
            @NonNull AppCompatImageView maximumLightImage, @NonNull View divider,
            @NonNull BaseAppCompatSeekBar seekBar, @NonNull RadioGroup modeGroup,
            @NonNull AppCompatImageView badgeImage, @NonNull TextView titleText,
            @NonNull TextView valueText, @NonNull TextView hintText) {
        this.root = rootView;
        this.iconImage = maximumLightImage;
        this.divider = divider;
        this.seekBar = seekBar;
        this.modeGroup = modeGroup;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
