package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the views of the 1x1 weather card, each assigned once in the
 * constructor.
 */
public final class LayoutFragmentPluginWeather1x1OneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView currentTemperatureText;
    @NonNull
    public final AppCompatImageView bgImage;
    @NonNull
    public final RelativeLayout weatherLayout;
    @NonNull
    public final TextView weatherText;
    @NonNull
    public final TextView weekText;
    @NonNull
    public final TextView dateText;

    /**
     * TextView arguments come in runs of the same type. A swapped pair still compiles but puts
     * text in the wrong view, so keep the order matching the fields.
     */
    public LayoutFragmentPluginWeather1x1OneBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView cityText, @NonNull TextView currentTemperatureText, @NonNull AppCompatImageView bgImage, @NonNull RelativeLayout weatherLayout, @NonNull TextView weatherText, @NonNull TextView weekText, @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.cityText = cityText;
        this.currentTemperatureText = currentTemperatureText;
        this.bgImage = bgImage;
        this.weatherLayout = weatherLayout;
        this.weatherText = weatherText;
        this.weekText = weekText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
