package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binding for the theme order screen: a root frame holding a CommonLoadLayout, a RecyclerView and
 * a RelativeLayout content area.
 */
public final class LayoutFragmentThemeOrderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CommonLoadLayout loadLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * The RecyclerView and RelativeLayout arguments differ in type, so swapping those two fails to
     * compile.
     */
    public LayoutFragmentThemeOrderBinding(@NonNull FrameLayout rootView, @NonNull CommonLoadLayout loadLayout,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.loadLayout = loadLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
