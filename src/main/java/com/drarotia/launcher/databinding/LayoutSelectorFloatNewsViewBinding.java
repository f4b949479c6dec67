package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.lanrivia.widget.FloatNewsSelectorView;

/**
 * Binding for the floating news selector. The root is held as a plain View, although the
 * constructor only accepts a FloatNewsSelectorView.
 */
public final class LayoutSelectorFloatNewsViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final DarkModeImageView iconImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final DarkModeTextView titleText;

    /**
     * A caller that needs selector methods must cast getRoot back. The cast holds because only a
     * FloatNewsSelectorView can be stored here.
     */
    public LayoutSelectorFloatNewsViewBinding(@NonNull FloatNewsSelectorView rootView,
            @NonNull DarkModeImageView iconImage, @NonNull AppCompatImageView arrowImage,
            @NonNull DarkModeTextView titleText) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
