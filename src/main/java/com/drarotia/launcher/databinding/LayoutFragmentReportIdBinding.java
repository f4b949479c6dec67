package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root frame is the only field this binding holds; no child view is kept.
 */
public final class LayoutFragmentReportIdBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentReportIdBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
