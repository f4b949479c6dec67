package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with two nested LinearLayouts, two FrameLayouts, a horizontal tab
 * scroller and a fragment container.
 */
public final class LayoutFragmentHomeThemeWebtapBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final HorizontalScrollView tabScroll;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * firstLayout and secondLayout share their type with the root, and firstFrame shares its type
     * with secondFrame. A swapped argument compiles, so the order must follow the field names.
     */
    public LayoutFragmentHomeThemeWebtapBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull HorizontalScrollView tabScroll,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.tabScroll = tabScroll;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
