package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

/**
 * Binding for one settings item. Its root is a GraphicZoomConstraintLayout, and getRoot hands it
 * back typed as a plain View.
 */
public final class LayoutFragmentSettingItemBinding implements ViewBinding {

    @NonNull
    public final GraphicZoomConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageFilterView imageFilterView;

    /**
     * Each argument is stored as is in the field of the same name; none is checked or copied.
     */
    public LayoutFragmentSettingItemBinding(@NonNull GraphicZoomConstraintLayout rootView,
            @NonNull AppCompatImageView iconView, @NonNull TextView textView,
            @NonNull ImageFilterView imageFilterView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.imageFilterView = imageFilterView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
