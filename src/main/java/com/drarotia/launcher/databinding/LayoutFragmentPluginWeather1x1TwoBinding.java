package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AssetImageView;

/**
 * Holds final references to this 1x1 weather card's views. Its root is a RelativeLayout, not a
 * ConstraintLayout.
 */
public final class LayoutFragmentPluginWeather1x1TwoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AssetImageView backgroundImageView;
    @NonNull
    public final AppCompatImageView iconImageView;
    @NonNull
    public final RelativeLayout weatherLayout;
    @NonNull
    public final TextView temperatureTextView;
    @NonNull
    public final TextView weatherTextView;

    /**
     * Two RelativeLayout and two TextView arguments share a type. Swapping either pair compiles
     * but mis-wires the fields.
     */
    public LayoutFragmentPluginWeather1x1TwoBinding(@NonNull RelativeLayout rootLayout, @NonNull AssetImageView backgroundImageView, @NonNull AppCompatImageView iconImageView, @NonNull RelativeLayout weatherLayout, @NonNull TextView temperatureTextView, @NonNull TextView weatherTextView) {
        this.rootLayout = rootLayout;
        this.backgroundImageView = backgroundImageView;
        this.iconImageView = iconImageView;
        this.weatherLayout = weatherLayout;
        this.temperatureTextView = temperatureTextView;
        this.weatherTextView = weatherTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
