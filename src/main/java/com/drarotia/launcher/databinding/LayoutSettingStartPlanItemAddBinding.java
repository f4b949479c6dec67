package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the add entry of the start plan list. leftContainer and rightContainer share a type,
 * so their position in the constructor decides which is which.
 */
public final class LayoutSettingStartPlanItemAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView addIcon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final RelativeLayout addButton;

    public LayoutSettingStartPlanItemAddBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView addIcon, @NonNull LinearLayout leftContainer,
            @NonNull LinearLayout rightContainer, @NonNull RelativeLayout addButton) {
        this.root = rootView;
        this.addIcon = addIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
