package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only reference is its LinearLayout root; getRoot hands back that same instance.
 */
public final class LayoutFragmentPluginSetting3x1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutFragmentPluginSetting3x1Binding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
