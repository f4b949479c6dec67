package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds two text views and two icons under a ConstraintLayout root. All fields are final.
 */
public final class LayoutFragmentLaboratoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * descText and titleText share a type, as do firstIcon and secondIcon. Swapped arguments
     * compile, so the order must follow the field names.
     */
    public LayoutFragmentLaboratoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descText,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon) {
        this.rootView = rootView;
        this.descText = descText;
        this.titleText = titleText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
