package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView;

/**
 * Binding for the rubbish-clear layout. It has four item rows, each with text, sub text, a
 * RubbishClearProcessView and an icon, and the fourth row adds an extra text.
 */
public final class LayoutFragmentRubbishClearBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView firstItemText;
    @NonNull
    public final TextView firstItemSubText;
    @NonNull
    public final RubbishClearProcessView firstItemProcess;
    @NonNull
    public final AppCompatImageView firstItemIcon;
    @NonNull
    public final TextView secondItemText;
    @NonNull
    public final TextView secondItemSubText;
    @NonNull
    public final RubbishClearProcessView secondItemProcess;
    @NonNull
    public final AppCompatImageView secondItemIcon;
    @NonNull
    public final TextView thirdItemText;
    @NonNull
    public final TextView thirdItemSubText;
    @NonNull
    public final RubbishClearProcessView thirdItemProcess;
    @NonNull
    public final AppCompatImageView thirdItemIcon;
    @NonNull
    public final TextView fourthItemText;
    @NonNull
    public final TextView fourthItemSubText;
    @NonNull
    public final TextView fourthItemExtraText;
    @NonNull
    public final RubbishClearProcessView fourthItemProcess;
    @NonNull
    public final AppCompatImageView fourthItemIcon;
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageView secondImageView;

    /**
     * Arguments are matched to fields only by position. Swapping two TextViews, process views or
     * icons still compiles but binds a field to the wrong row's view.
     */
    public LayoutFragmentRubbishClearBinding(@NonNull FrameLayout rootView, @NonNull TextView firstItemText,
            @NonNull TextView firstItemSubText, @NonNull RubbishClearProcessView firstItemProcess,
            @NonNull AppCompatImageView firstItemIcon, @NonNull TextView secondItemText,
            @NonNull TextView secondItemSubText, @NonNull RubbishClearProcessView secondItemProcess,
            @NonNull AppCompatImageView secondItemIcon, @NonNull TextView thirdItemText,
            @NonNull TextView thirdItemSubText, @NonNull RubbishClearProcessView thirdItemProcess,
            @NonNull AppCompatImageView thirdItemIcon, @NonNull TextView fourthItemText,
            @NonNull TextView fourthItemSubText, @NonNull TextView fourthItemExtraText,
            @NonNull RubbishClearProcessView fourthItemProcess, @NonNull AppCompatImageView fourthItemIcon,
            @NonNull TextView textView, @NonNull AppCompatImageView firstImageView,
            @NonNull AppCompatImageView secondImageView, @NonNull TextView lastTextView) {
        this.rootView = rootView;
        this.firstItemText = firstItemText;
        this.firstItemSubText = firstItemSubText;
        this.firstItemProcess = firstItemProcess;
        this.firstItemIcon = firstItemIcon;
        this.secondItemText = secondItemText;
        this.secondItemSubText = secondItemSubText;
        this.secondItemProcess = secondItemProcess;
        this.secondItemIcon = secondItemIcon;
        this.thirdItemText = thirdItemText;
        this.thirdItemSubText = thirdItemSubText;
        this.thirdItemProcess = thirdItemProcess;
        this.thirdItemIcon = thirdItemIcon;
        this.fourthItemText = fourthItemText;
        this.fourthItemSubText = fourthItemSubText;
        this.fourthItemExtraText = fourthItemExtraText;
        this.fourthItemProcess = fourthItemProcess;
        this.fourthItemIcon = fourthItemIcon;
        this.textView = textView;
        this.secondImageView = secondImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
