package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the settings layout: a root frame holding one RecyclerView.
 */
public final class LayoutFragmentSettingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both references are final, so views inflated again need a new binding instead of this one.
     */
    public LayoutFragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
