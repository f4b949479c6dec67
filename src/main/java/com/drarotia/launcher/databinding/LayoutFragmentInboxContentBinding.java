package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the FrameLayout root as a field. It is final and returned as is by getRoot.
 */
public final class LayoutFragmentInboxContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutFragmentInboxContentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
