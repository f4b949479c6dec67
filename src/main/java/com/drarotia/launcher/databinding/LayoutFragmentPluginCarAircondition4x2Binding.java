package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Six image views, three text views and a separator under a ConstraintLayout root. All references
 * are final and marked non-null.
 */
public final class LayoutFragmentPluginCarAircondition4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final AppCompatImageView imageView5;

    @NonNull
    public final AppCompatImageView imageView6;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    /**
     * Arguments follow the field order: images, separator, then texts. The separator is typed
     * View, so any image or text view would also be accepted there by mistake.
     */
    public LayoutFragmentPluginCarAircondition4x2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
            @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6, @NonNull View view,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.separatorView = view;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
