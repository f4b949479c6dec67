package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the ConstraintLayout root and one image view. getRoot returns the layout, not the image.
 */
public final class LayoutFragmentPluginGoodluck2x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    public LayoutFragmentPluginGoodluck2x2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
