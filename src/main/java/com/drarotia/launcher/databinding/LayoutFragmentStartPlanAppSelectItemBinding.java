package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a start-plan app selection item: a plain View, an icon and two AppCompatTextViews
 * under a LinearLayout root.
 */
public final class LayoutFragmentStartPlanAppSelectItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View view;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * firstTextView and secondTextView share a type. If they are passed in the wrong order the
     * call compiles, but each field then points at the other's view.
     */
    public LayoutFragmentStartPlanAppSelectItemBinding(@NonNull LinearLayout rootView, @NonNull View view,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView firstTextView,
            @NonNull AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.view = view;
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
