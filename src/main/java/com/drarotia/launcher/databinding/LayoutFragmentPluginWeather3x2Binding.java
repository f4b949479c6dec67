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
 * Same field names and types as the 4x2 weather binding, with a FrameLayout root. Code written
 * against one binding's fields reads the same on the other, but the two classes are unrelated
 * types.
 */
public final class LayoutFragmentPluginWeather3x2Binding implements ViewBinding {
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
     * Seven TextView and two AppCompatImageView arguments appear in this list. Any two of the same
     * type can be swapped without a compile error, so the order must follow the field list
     * exactly.
     */
    public LayoutFragmentPluginWeather3x2Binding(@NonNull FrameLayout rootLayout, @NonNull TextView txtCity, @NonNull AssetImageView imageView, @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageTwo, @NonNull TextView txtOne, @NonNull TextView txtTwo, @NonNull RelativeLayout weatherLayout, @NonNull TextView txtTemperature, @NonNull TextView txtTimeDate, @NonNull TextView txtWeatherTemperature, @NonNull ConstraintLayout container) {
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
