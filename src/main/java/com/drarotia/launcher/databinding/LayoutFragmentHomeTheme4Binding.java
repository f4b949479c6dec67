package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a RelativeLayout root and one ViewPager2. Both are final and set only in the constructor.
 */
public final class LayoutFragmentHomeTheme4Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    public LayoutFragmentHomeTheme4Binding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
