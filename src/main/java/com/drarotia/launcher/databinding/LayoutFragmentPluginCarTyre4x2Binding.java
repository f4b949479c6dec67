package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four text views under a ConstraintLayout root.
 */
public final class LayoutFragmentPluginCarTyre4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    /**
     * All four arguments share one type, so only their order ties each one to its field, textView1
     * through textView4 in sequence.
     */
    public LayoutFragmentPluginCarTyre4x2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
