package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.NoCopyCutShareEditText;

/**
 * Four image views and a NoCopyCutShareEditText under a ConstraintLayout root.
 */
public final class LayoutFragmentPluginMap4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NoCopyCutShareEditText editText;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    /**
     * The edit text is the last argument although its field is declared first. The image arguments
     * can be swapped among themselves without a type error.
     */
    public LayoutFragmentPluginMap4x2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView imageView4, @NonNull NoCopyCutShareEditText editText) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
