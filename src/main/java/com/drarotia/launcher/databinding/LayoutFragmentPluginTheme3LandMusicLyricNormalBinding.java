package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.IndicatorView;

/**
 * Holds one final reference per view of the music lyric card, set once in the constructor and
 * never reassigned afterwards.
 */
public final class LayoutFragmentPluginTheme3LandMusicLyricNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Views referenced by this Group take their visibility from it. Setting visibility on one of
     * them alone is overridden by the group.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final AppCompatImageView coverImageView;
    @NonNull
    public final TextView landTextView;
    @NonNull
    public final AppCompatImageView firstIconImage;
    @NonNull
    public final AppCompatImageView secondIconImage;
    @NonNull
    public final AppCompatImageView thirdIconImage;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final AppCompatImageView firstControlImage;
    @NonNull
    public final AppCompatImageView secondControlImage;
    @NonNull
    public final AppCompatImageView thirdControlImage;
    @NonNull
    public final AppCompatImageView fourthControlImage;
    @NonNull
    public final AppCompatImageView fifthControlImage;
    @NonNull
    public final AppCompatImageView sixthControlImage;
    @NonNull
    public final AppCompatImageView seventhControlImage;
    @NonNull
    public final AppCompatImageView eighthControlImage;
    @NonNull
    public final AppCompatImageView ninthControlImage;
    @NonNull
    public final AppCompatImageView tenthControlImage;
    @NonNull
    public final AppCompatImageView eleventhControlImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subTextView;
    /**
     * This is the classic androidx ViewPager, not ViewPager2. It takes a PagerAdapter, not a
     * RecyclerView adapter.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final AppCompatImageView extraImageView;

    /**
     * Eleven AppCompatImageView control arguments sit side by side. Passing them in a different
     * order still compiles but binds each field to the wrong view, so keep the order matching the
     * fields.
     */
    public LayoutFragmentPluginTheme3LandMusicLyricNormalBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group contentGroup, @NonNull AppCompatImageView coverImageView, @NonNull TextView landTextView, @NonNull AppCompatImageView firstIconImage, @NonNull AppCompatImageView secondIconImage, @NonNull AppCompatImageView thirdIconImage, @NonNull IndicatorView indicatorView, @NonNull AppCompatImageView firstControlImage, @NonNull AppCompatImageView secondControlImage, @NonNull AppCompatImageView thirdControlImage, @NonNull AppCompatImageView fourthControlImage, @NonNull AppCompatImageView fifthControlImage, @NonNull AppCompatImageView sixthControlImage, @NonNull AppCompatImageView seventhControlImage, @NonNull AppCompatImageView eighthControlImage, @NonNull AppCompatImageView ninthControlImage, @NonNull AppCompatImageView tenthControlImage, @NonNull AppCompatImageView eleventhControlImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView subTextView, @NonNull ViewPager viewPager, @NonNull AppCompatImageView extraImageView) {
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.coverImageView = coverImageView;
        this.landTextView = landTextView;
        this.firstIconImage = firstIconImage;
        this.secondIconImage = secondIconImage;
        this.thirdIconImage = thirdIconImage;
        this.indicatorView = indicatorView;
        this.firstControlImage = firstControlImage;
        this.secondControlImage = secondControlImage;
        this.thirdControlImage = thirdControlImage;
        this.fourthControlImage = fourthControlImage;
        this.fifthControlImage = fifthControlImage;
        this.sixthControlImage = sixthControlImage;
        this.seventhControlImage = seventhControlImage;
        this.eighthControlImage = eighthControlImage;
        this.ninthControlImage = ninthControlImage;
        this.tenthControlImage = tenthControlImage;
        this.eleventhControlImage = eleventhControlImage;
        this.contentLayout = contentLayout;
        this.subTextView = subTextView;
        this.viewPager = viewPager;
        this.extraImageView = extraImageView;
    }

    /**
     * Returns the outer ConstraintLayout, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
