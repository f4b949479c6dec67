package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RecyclerView and a title text under a LinearLayout root. The fields are final and set
 * only in the constructor.
 */
public final class LayoutFragmentLightAppstoreEventBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public LayoutFragmentLightAppstoreEventBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
