package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.zhpan.indicator.IndicatorView;

/**
 * The widest binding here: a Group, fifteen image views of two classes, two DarkModeTextViews, an
 * IndicatorView, a ViewPager and a nested ConstraintLayout.
 */
public final class LayoutFragmentPluginLandMusicLyricNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    /**
     * imageView3, imageView4 and imageView10 to imageView12 are DarkModeImageView. The rest are
     * AppCompatImageView.
     */
    @NonNull
    public final DarkModeImageView imageView3;

    @NonNull
    public final DarkModeImageView imageView4;

    @NonNull
    public final AppCompatImageView imageView5;

    @NonNull
    public final AppCompatImageView imageView6;

    @NonNull
    public final AppCompatImageView imageView7;

    @NonNull
    public final AppCompatImageView imageView8;

    @NonNull
    public final AppCompatImageView imageView9;

    @NonNull
    public final DarkModeImageView imageView10;

    @NonNull
    public final DarkModeImageView imageView11;

    @NonNull
    public final DarkModeImageView imageView12;

    @NonNull
    public final AppCompatImageView imageView13;

    @NonNull
    public final AppCompatImageView imageView14;

    @NonNull
    public final AppCompatImageView imageView15;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final DarkModeTextView textView1;

    @NonNull
    public final DarkModeTextView textView2;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Argument order differs from field order: textView1 follows imageView1, indicatorView follows
     * imageView4, and layout1 and textView2 come near the end. Image arguments of the same class
     * can be swapped without a compile error.
     */
    public LayoutFragmentPluginLandMusicLyricNormalBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull AppCompatImageView imageView1, @NonNull DarkModeTextView textView1,
            @NonNull AppCompatImageView imageView2, @NonNull DarkModeImageView imageView3,
            @NonNull DarkModeImageView imageView4, @NonNull IndicatorView indicatorView,
            @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
            @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
            @NonNull AppCompatImageView imageView9, @NonNull DarkModeImageView imageView10,
            @NonNull DarkModeImageView imageView11, @NonNull DarkModeImageView imageView12,
            @NonNull AppCompatImageView imageView13, @NonNull AppCompatImageView imageView14,
            @NonNull AppCompatImageView imageView15, @NonNull ConstraintLayout layout1,
            @NonNull DarkModeTextView textView2, @NonNull ViewPager viewPager2) {
        this.rootView = rootView;
        this.group = group;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.indicatorView = indicatorView;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.layout1 = layout1;
        this.textView2 = textView2;
        // The viewPager2 parameter fills viewPager. It is typed as the androidx.viewpager
        // ViewPager, not ViewPager2.
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
