package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the simple status bar: a LinearLayout root wrapping contentLayout.
 */
public final class LayoutFragmentStatusBarSimpleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * rootView and contentLayout share a type, so a swapped call compiles but makes getRoot return
     * the inner layout.
     */
    public LayoutFragmentStatusBarSimpleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
