package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One image view and two text views under a ConstraintLayout root.
 */
public final class LayoutFragmentPluginDayword4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * The two text arguments share a type, so their order alone decides which field each one
     * fills.
     */
    public LayoutFragmentPluginDayword4x2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
