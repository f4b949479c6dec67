package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the privacy layout's root frame and one of its text views.
 */
public final class LayoutFragmentPrivacyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView textView;

    public LayoutFragmentPrivacyBinding(@NonNull FrameLayout rootView, @NonNull TextView firstTextView,
            @NonNull TextView textView, @NonNull TextView lastTextView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
