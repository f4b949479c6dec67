package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the lock-screen theme tab: a root frame with one RecyclerView.
 */
public final class LayoutFragmentThemeTabLockscreenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public LayoutFragmentThemeTabLockscreenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
