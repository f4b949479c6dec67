package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentPluginCarDriveMile4x2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * textView1 becomes valueText and textView2 becomes labelText, so the first text argument is
     * the value, not the label.
     */
    public LayoutFragmentPluginCarDriveMile4x2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.valueText = textView1;
        this.labelText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
