package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a ViewPager2 and the indicatorLayout LinearLayout. Nothing here ties that layout's
 * children to the pager's pages.
 */
public final class LayoutFragmentLightAppstoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout indicatorLayout;

    public LayoutFragmentLightAppstoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 pager,
            @NonNull LinearLayout indicatorLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
