package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a list, an icon and an empty text under a ConstraintLayout root. The constructor sets no
 * visibility, so choosing between the list and the empty text is left to the caller.
 */
public final class LayoutFragmentInboxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView emptyText;

    public LayoutFragmentInboxBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
