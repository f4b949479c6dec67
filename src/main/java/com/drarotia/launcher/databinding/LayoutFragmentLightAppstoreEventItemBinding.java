package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one event row under a LinearLayout root: an icon and a title text. Both fields are final
 * and set only in the constructor.
 */
public final class LayoutFragmentLightAppstoreEventItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    public LayoutFragmentLightAppstoreEventItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
