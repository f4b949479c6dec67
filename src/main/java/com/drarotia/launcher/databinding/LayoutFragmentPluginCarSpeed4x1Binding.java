package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentPluginCarSpeed4x1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final View separatorView;

    /**
     * The separator sits between the two texts. Since TextView is a View, swapping it with
     * textView2 would still compile.
     */
    public LayoutFragmentPluginCarSpeed4x1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
            @NonNull View view, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.separatorView = view;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
