package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same field names and types as the plain navigator bar binding, but a separate class with no
 * shared type.
 */
public final class LayoutFragmentPortNavigatorBarTheme1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout containerContainer;

    public LayoutFragmentPortNavigatorBarTheme1Binding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout containerContainer) {
        this.rootLayout = rootLayout;
        this.containerContainer = containerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
