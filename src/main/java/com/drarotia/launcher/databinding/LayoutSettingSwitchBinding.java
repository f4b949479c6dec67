package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a settings switch row. Only the root and the SwitchCompat are exposed as fields, so
 * any other view needs a lookup on the root.
 */
public final class LayoutSettingSwitchBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final SwitchCompat switchView;

    public LayoutSettingSwitchBinding(@NonNull View rootView, @NonNull SwitchCompat switchView,
            @NonNull AppCompatTextView titleText, @NonNull TextView titleBadgeText) {
        this.root = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
