package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

/**
 * The root is typed as plain View, so getRoot returns that exact object with no narrower type.
 */
public final class LayoutFragmentHomeTheme2InPluginBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final IndicatorView pageIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * firstImage and secondImage share one type, so swapping them still compiles. The argument
     * order must match the field names.
     */
    public LayoutFragmentHomeTheme2InPluginBinding(@NonNull View rootView,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull IndicatorView pageIndicator,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
