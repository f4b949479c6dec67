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
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binds one weather card under a FrameLayout root. The ConstraintLayout content group and the
 * RelativeLayout detail group are separate fields, distinct from the root.
 */
public final class LayoutFragmentHomeTheme2PluginWeatherBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DarkModeTextView cityText;

    @NonNull
    public final AssetImageView weatherIcon;

    @NonNull
    public final DarkModeImageView locationIcon;

    @NonNull
    public final AppCompatImageView refreshIcon;

    @NonNull
    public final DarkModeTextView temperatureText;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final TextView highText;

    @NonNull
    public final TextView lowText;

    @NonNull
    public final DarkModeTextView updateTimeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * cityText, temperatureText and updateTimeText share one type, as do conditionText, highText
     * and lowText. A swap within a group compiles, so the argument order must follow the field
     * names.
     */
    public LayoutFragmentHomeTheme2PluginWeatherBinding(@NonNull FrameLayout rootView,
            @NonNull DarkModeTextView cityText,
            @NonNull AssetImageView weatherIcon,
            @NonNull DarkModeImageView locationIcon,
            @NonNull AppCompatImageView refreshIcon,
            @NonNull DarkModeTextView temperatureText,
            @NonNull TextView conditionText,
            @NonNull RelativeLayout detailLayout,
            @NonNull TextView highText,
            @NonNull TextView lowText,
            @NonNull DarkModeTextView updateTimeText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.cityText = cityText;
        this.weatherIcon = weatherIcon;
        this.locationIcon = locationIcon;
        this.refreshIcon = refreshIcon;
        this.temperatureText = temperatureText;
        this.conditionText = conditionText;
        this.detailLayout = detailLayout;
        this.highText = highText;
        this.lowText = lowText;
        this.updateTimeText = updateTimeText;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the FrameLayout root, not contentLayout, so a caller that attaches this view gets
     * the whole card.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
