package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one inbox row under a LinearLayout root: time and title text views and an ImageFilterView
 * avatar.
 */
public final class LayoutFragmentInboxItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageFilterView avatarImage;

    /**
     * timeText and titleText share a type, so swapping them compiles. The order must match the
     * field names.
     */
    public LayoutFragmentInboxItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView timeText,
            @NonNull TextView titleText,
            @NonNull ImageFilterView avatarImage) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
