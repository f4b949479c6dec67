package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a FrameLayout root, and getRoot returns that same object.
 */
public final class LayoutFragmentLightAppstoreCotainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentLightAppstoreCotainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
