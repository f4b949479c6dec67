package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayout root, with no child view fields.
 */
public final class LayoutFragmentPluginFileManager2x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutFragmentPluginFileManager2x1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
