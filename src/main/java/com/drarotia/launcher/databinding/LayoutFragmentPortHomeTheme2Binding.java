package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Root plus a single ViewPager2. The ViewPager2 needs an adapter before it shows any page.
 */
public final class LayoutFragmentPortHomeTheme2Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager2 containerViewPager;

    public LayoutFragmentPortHomeTheme2Binding(@NonNull RelativeLayout rootLayout, @NonNull ViewPager2 containerViewPager) {
        this.rootLayout = rootLayout;
        this.containerViewPager = containerViewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
