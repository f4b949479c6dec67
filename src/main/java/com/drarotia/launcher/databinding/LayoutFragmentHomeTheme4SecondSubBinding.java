package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

/**
 * Binds a ViewPager2 and an IndicatorView inside a NestedScrollableHost root. The pager and
 * indicator are separate fields and are not linked to each other here.
 */
public final class LayoutFragmentHomeTheme4SecondSubBinding implements ViewBinding {
    @NonNull
    public final NestedScrollableHost rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final IndicatorView indicator;

    public LayoutFragmentHomeTheme4SecondSubBinding(@NonNull NestedScrollableHost rootView,
            @NonNull ViewPager2 pager,
            @NonNull IndicatorView indicator) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
