package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar;

/**
 * Five image views, eight text views, two Groups, a separator, a VerticalMapProcessBar and a
 * nested ConstraintLayout under the root.
 */
public final class LayoutFragmentPluginMapNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final AppCompatImageView imageView5;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final View separatorView;

    @NonNull
    public final VerticalMapProcessBar processBar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    /**
     * Parameters ending in an extra 2 fill the field without it: textView12 fills textView1,
     * group22 fills group2, and layout12 fills layout1. Types interleave, and same-type slots can
     * be swapped silently.
     */
    public LayoutFragmentPluginMapNormalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView1,
            @NonNull TextView textView12, @NonNull Group group12, @NonNull AppCompatImageView imageView2,
            @NonNull Group group22, @NonNull AppCompatImageView imageView3, @NonNull TextView textView22,
            @NonNull TextView textView32, @NonNull AppCompatImageView imageView4, @NonNull TextView textView42,
            @NonNull AppCompatImageView imageView5, @NonNull TextView textView52, @NonNull View view,
            @NonNull VerticalMapProcessBar processBar, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull ConstraintLayout layout12) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView12;
        this.group1 = group12;
        this.imageView2 = imageView2;
        this.group2 = group22;
        this.imageView3 = imageView3;
        this.textView2 = textView22;
        this.textView3 = textView32;
        this.imageView4 = imageView4;
        this.textView4 = textView42;
        this.imageView5 = imageView5;
        this.textView5 = textView52;
        // The separator is a plain View, so any text or image view would also fit this slot.
        this.separatorView = view;
        this.processBar = processBar;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        // layout1 shares the root's type and is passed last, far from rootView.
        this.layout1 = layout12;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
