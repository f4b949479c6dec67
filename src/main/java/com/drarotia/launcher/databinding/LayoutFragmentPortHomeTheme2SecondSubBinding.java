package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;

/**
 * Binding whose only stored field is its NestedScrollableHost root, which getRoot returns.
 */
public final class LayoutFragmentPortHomeTheme2SecondSubBinding implements ViewBinding {
    @NonNull
    public final NestedScrollableHost rootLayout;

    public LayoutFragmentPortHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootLayout, @NonNull AutofitGridRecyclerView autofitGridRecyclerView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
