package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one start plan list item. The eleven views are fixed at construction and typed as
 * declared, so callers need no casts.
 */
public final class LayoutSettingStartPlanItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RelativeLayout toggleLayout;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Several arguments share a type: four image views, three text views and two LinearLayouts.
     * Their order must match the fields exactly, or views end up in the wrong fields without any
     * compile error.
     */
    public LayoutSettingStartPlanItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout contentContainer,
            @NonNull LinearLayout actionContainer, @NonNull AppCompatImageView statusIcon,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull RelativeLayout toggleLayout, @NonNull AppCompatTextView actionText) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.contentContainer = contentContainer;
        this.actionContainer = actionContainer;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleLayout = toggleLayout;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
