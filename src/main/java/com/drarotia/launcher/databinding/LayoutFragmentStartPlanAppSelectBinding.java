package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the start-plan app selection layout, with a LinearLayout root and a RecyclerView.
 */
public final class LayoutFragmentStartPlanAppSelectBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments keep their declared order; getRoot returns the LinearLayout given here.
     */
    public LayoutFragmentStartPlanAppSelectBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
