package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayout root and holds no child view references.
 */
public final class LayoutFragmentPluginClean2x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutFragmentPluginClean2x1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
