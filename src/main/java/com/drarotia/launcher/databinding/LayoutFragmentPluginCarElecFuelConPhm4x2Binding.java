package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two text views and a separator under a ConstraintLayout root.
 */
public final class LayoutFragmentPluginCarElecFuelConPhm4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final View separatorView;

    /**
     * The separator is the last argument. As a plain View it would also accept either text view,
     * so keep this order when calling.
     */
    public LayoutFragmentPluginCarElecFuelConPhm4x2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2, @NonNull View view) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.separatorView = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
