package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AssetDarkImageView;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binding for the portrait weather plugin. All seven views are fixed at construction, so callers
 * reach them directly instead of looking them up by ID.
 */
public final class LayoutPortraitTheme1PluginWeatherBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AssetDarkImageView iconImage;

    @NonNull
    public final DarkModeImageView badgeImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DarkModeTextView titleText;

    @NonNull
    public final DarkModeTextView temperatureText;

    @NonNull
    public final DarkModeTextView descriptionText;

    /**
     * Arguments map one to one onto fields in declaration order. Swapping two views of the same
     * type, such as the three DarkModeTextViews, still compiles but binds the wrong view.
     */
    public LayoutPortraitTheme1PluginWeatherBinding(@NonNull RelativeLayout rootView,
            @NonNull AssetDarkImageView iconImage, @NonNull DarkModeImageView badgeImage,
            @NonNull LinearLayout container, @NonNull DarkModeTextView titleText,
            @NonNull DarkModeTextView temperatureText, @NonNull DarkModeTextView descriptionText) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.container = container;
        this.titleText = titleText;
        this.temperatureText = temperatureText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
