package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the graphic settings row. The three TextViews share a type, so constructor argument
 * order alone decides which one is title, subtitle or value.
 */
public final class LayoutSettingGraphicBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public LayoutSettingGraphicBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
