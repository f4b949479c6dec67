package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two image views and three text views under a ConstraintLayout root.
 */
public final class LayoutFragmentPluginCountDown3x1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Images and texts alternate: imageView1, two texts, imageView2, then textView3. Swapping the
     * two images or the first two texts would still compile.
     */
    public LayoutFragmentPluginCountDown3x1Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull AppCompatImageView imageView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
