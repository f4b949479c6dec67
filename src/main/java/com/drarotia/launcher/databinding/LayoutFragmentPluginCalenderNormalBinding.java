package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the 4x2 time binding, plus a fourth text view.
 */
public final class LayoutFragmentPluginCalenderNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final View separatorView;

    /**
     * The separator comes first and the root layout last. A TextView passed in the separator slot
     * still compiles, so check call sites when editing this order.
     */
    public LayoutFragmentPluginCalenderNormalBinding(@NonNull View view, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        firstText = textView1;
        this.secondText = textView2;
        this.separatorView = view;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
