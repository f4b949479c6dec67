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
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherForecastPluginView;

/**
 * Holds final references to the normal-size weather card, including the forecast view. It has no
 * txtTwo or txtWeatherTemperature field, unlike the 3x2 and 4x2 bindings.
 */
public final class LayoutFragmentPluginWeatherNormalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView txtCity;
    @NonNull
    public final WeatherForecastPluginView forecastContainer;
    @NonNull
    public final AssetImageView imageView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView iconImageTwo;
    @NonNull
    public final TextView txtOne;
    @NonNull
    public final TextView txtTemperature;
    @NonNull
    public final RelativeLayout weatherLayout;
    @NonNull
    public final TextView txtTimeDate;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Several TextView and AppCompatImageView arguments are adjacent. A swap still compiles but
     * mis-wires the fields, so keep the order matching the field list.
     */
    public LayoutFragmentPluginWeatherNormalBinding(@NonNull FrameLayout rootLayout, @NonNull TextView txtCity, @NonNull WeatherForecastPluginView forecastContainer, @NonNull AssetImageView imageView, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView iconImageTwo, @NonNull TextView txtOne, @NonNull TextView txtTemperature, @NonNull RelativeLayout weatherLayout, @NonNull TextView txtTimeDate, @NonNull ConstraintLayout container) {
        this.rootLayout = rootLayout;
        this.txtCity = txtCity;
        this.forecastContainer = forecastContainer;
        this.imageView = imageView;
        this.iconImage = iconImage;
        this.iconImageTwo = iconImageTwo;
        this.txtOne = txtOne;
        this.txtTemperature = txtTemperature;
        this.weatherLayout = weatherLayout;
        this.txtTimeDate = txtTimeDate;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
