/*
 * Inflates a music source-selector merge layout into a GraphicZoomConstraintLayout parent and
 * binds three of its children: an arrow image, a source icon and a title. There is no separate
 * bind method. inflate attaches the children, runs the id lookups and reports errors in one pass,
 * then returns a binding whose root is the supplied parent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Only the static inflate creates instances from the layout; the public constructor takes views
 * the caller has already found.
 */
public final class LayoutSelectorMusicViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, typed as View even though inflate always supplies a
     * GraphicZoomConstraintLayout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView sourceArrow;

    @NonNull
    public final AppCompatImageView sourceIcon;

    @NonNull
    public final TextView sourceTitle;

    public LayoutSelectorMusicViewBinding(@NonNull GraphicZoomConstraintLayout rootView,
            @NonNull AppCompatImageView sourceArrow, @NonNull AppCompatImageView sourceIcon,
            @NonNull TextView sourceTitle) {
        this.root = rootView;
        this.sourceArrow = sourceArrow;
        this.sourceIcon = sourceIcon;
        this.sourceTitle = sourceTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSelectorMusicViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull GraphicZoomConstraintLayout parent) {
        // An explicit check is needed because @NonNull is not enforced at runtime and a merge
        // layout needs a parent to inflate into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the merged children to parent, so the lookups below search parent.
        inflater.inflate(R.layout.layout_selector_music_view, parent);
        int id;
        missingId: {
            // The layout must contain bage_icon. If it is missing, inflate throws before the other
            // three views are tried.
            AppCompatImageView bageIcon = ViewBindings.findChildViewById(parent, R.id.bage_icon);
            // Here id is assigned only on failure, just before each break, so the message names
            // the view that was missing; for example, an absent source_icon produces its resource
            // name.
            if (bageIcon == null) {
                id = R.id.bage_icon;
                break missingId;
            }
            AppCompatImageView sourceArrow = ViewBindings.findChildViewById(parent, R.id.source_arrow);
            if (sourceArrow == null) {
                id = R.id.source_arrow;
                break missingId;
            }
            AppCompatImageView sourceIcon = ViewBindings.findChildViewById(parent, R.id.source_icon);
            if (sourceIcon == null) {
                id = R.id.source_icon;
                break missingId;
            }
            TextView sourceTitle = ViewBindings.findChildViewById(parent, R.id.source_title);
            if (sourceTitle == null) {
                id = R.id.source_title;
                break missingId;
            }
            // The parent also serves as the binding's root.
            return new LayoutSelectorMusicViewBinding(parent, sourceArrow, sourceIcon, sourceTitle);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
