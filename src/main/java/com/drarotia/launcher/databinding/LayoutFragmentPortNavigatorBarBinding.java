package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the navigator bar: a LinearLayout root and an inner LinearLayout container.
 */
public final class LayoutFragmentPortNavigatorBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout containerContainer;

    public LayoutFragmentPortNavigatorBarBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout containerContainer) {
        this.rootLayout = rootLayout;
        this.containerContainer = containerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
