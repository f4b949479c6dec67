package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the setting start layout; the root and firstLayout are both RelativeLayouts.
 */
public final class LayoutFragmentSettingStartBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout firstLayout;

    /**
     * The RelativeLayout arguments share one type, so their order matters and a swapped call still
     * compiles.
     */
    public LayoutFragmentSettingStartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout firstLayout,
            @NonNull RelativeLayout secondLayout) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
