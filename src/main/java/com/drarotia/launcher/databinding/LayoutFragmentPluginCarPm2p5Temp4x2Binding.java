package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two image views, four text views and a separator, held as final references under a
 * ConstraintLayout root.
 */
public final class LayoutFragmentPluginCarPm2p5Temp4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final View separatorView;

    /**
     * Arguments interleave types: three texts, imageView1, textView4, imageView2, then the
     * separator. The differing types catch some mix-ups, but neighbours of the same type, such as
     * textView1 to textView3, do not.
     */
    public LayoutFragmentPluginCarPm2p5Temp4x2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatTextView textView4, @NonNull AppCompatImageView imageView2, @NonNull View view) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.textView4 = textView4;
        this.imageView2 = imageView2;
        this.separatorView = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
