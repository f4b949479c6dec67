package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Four image views directly under a LinearLayout root.
 */
public final class LayoutFragmentPluginMap4x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    /**
     * All four images share one type, so argument order alone maps them to imageView1 through
     * imageView4.
     */
    public LayoutFragmentPluginMap4x1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView imageView4) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
