package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the root layout, three text views and a separator, each set once in
 * the constructor.
 */
public final class LayoutFragmentPluginCalendarTime4x2OneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View separatorView;

    /**
     * The separator is the second argument, not last as in the field list. A TextView is a View,
     * so passing a text view in that slot would still compile.
     */
    public LayoutFragmentPluginCalendarTime4x2OneBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        firstText = textView1;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.separatorView = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
