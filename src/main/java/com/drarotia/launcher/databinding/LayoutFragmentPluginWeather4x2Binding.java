package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AssetImageView;

/**
 * Same field names and types as the 3x2 weather binding, with a FrameLayout root. The two classes
 * share no common type, so each needs its own handling.
 */
public final class LayoutFragmentPluginWeather4x2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView txtCity;
    @NonNull
    public final AssetImageView imageView;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final TextView txtOne;
    @NonNull
    public final TextView txtTwo;
    @NonNull
    public final RelativeLayout weatherLayout;
    @NonNull
    public final TextView txtTemperature;
    @NonNull
    public final TextView txtTimeDate;
    @NonNull
    public final TextView txtWeatherTemperature;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Positional arguments with repeated types. Swapping two TextView or AppCompatImageView
     * arguments compiles but binds a field to the wrong view; keep the order matching the field
     * list.
     */
    public LayoutFragmentPluginWeather4x2Binding(@NonNull FrameLayout rootLayout, @NonNull TextView txtCity, @NonNull AssetImageView imageView, @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageTwo, @NonNull TextView txtOne, @NonNull TextView txtTwo, @NonNull RelativeLayout weatherLayout, @NonNull TextView txtTemperature, @NonNull TextView txtTimeDate, @NonNull TextView txtWeatherTemperature, @NonNull ConstraintLayout container) {
        this.rootLayout = rootLayout;
        this.txtCity = txtCity;
        this.imageView = imageView;
        this.image = image;
        this.imageTwo = imageTwo;
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
        this.weatherLayout = weatherLayout;
        this.txtTemperature = txtTemperature;
        this.txtTimeDate = txtTimeDate;
        this.txtWeatherTemperature = txtWeatherTemperature;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
