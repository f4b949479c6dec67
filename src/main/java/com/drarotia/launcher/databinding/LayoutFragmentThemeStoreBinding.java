package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the theme store screen: a ConstraintLayout root, a LinearLayout content area and a
 * ViewPager2.
 */
public final class LayoutFragmentThemeStoreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Fields are final. A replacement ViewPager2 needs a new binding, because this one keeps
     * pointing at the old view.
     */
    public LayoutFragmentThemeStoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
