package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The smallest speed binding: one text view under the root, with no separator, unlike the 4x1
 * variant.
 */
public final class LayoutFragmentPluginCarSpeed4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView1;

    public LayoutFragmentPluginCarSpeed4x2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
