package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Binding for the theme detail screen. Its ConstraintLayout root contains two inner
 * ConstraintLayouts, two Groups, a RecyclerView and a CommonLoadLayout.
 */
public final class LayoutFragmentThemeDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatTextView firstCompatTextView;
    @NonNull
    public final AppCompatTextView secondCompatTextView;
    @NonNull
    public final ConstraintLayout firstInnerLayout;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final AppCompatImageView thirdImageView;
    @NonNull
    public final CommonLoadLayout loadLayout;
    @NonNull
    public final AppCompatTextView thirdCompatTextView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * firstGroup or secondGroup overrides visibility set on those views one by one.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout secondInnerLayout;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final AppCompatTextView fourthCompatTextView;
    @NonNull
    public final AppCompatTextView fifthCompatTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * The nineteen arguments repeat types: four TextViews, five AppCompatTextViews, three
     * AppCompatImageViews and two ConstraintLayouts besides the root. They are matched only by
     * position, so calls must keep this exact order.
     */
    public LayoutFragmentThemeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatTextView firstCompatTextView,
            @NonNull AppCompatTextView secondCompatTextView, @NonNull ConstraintLayout firstInnerLayout,
            @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView,
            @NonNull CommonLoadLayout loadLayout, @NonNull AppCompatTextView thirdCompatTextView,
            @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout secondInnerLayout, @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView, @NonNull AppCompatTextView fourthCompatTextView,
            @NonNull AppCompatTextView fifthCompatTextView, @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.firstImageView = firstImageView;
        this.firstCompatTextView = firstCompatTextView;
        this.secondCompatTextView = secondCompatTextView;
        this.firstInnerLayout = firstInnerLayout;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.loadLayout = loadLayout;
        this.thirdCompatTextView = thirdCompatTextView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.recyclerView = recyclerView;
        this.secondInnerLayout = secondInnerLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthCompatTextView = fourthCompatTextView;
        this.fifthCompatTextView = fifthCompatTextView;
        this.fourthTextView = fourthTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
