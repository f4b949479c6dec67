/*
 * Holds a badge drawable, an anchor view and a FrameLayout, and when run asks the drawable to
 * recompute its coordinates from that view and layout.
 */
package app.badge;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

public final class BadgeAttachRunnable implements Runnable {

    public final BadgeDrawable drawable;
    public final View view;
    public final FrameLayout layout;

    public BadgeAttachRunnable(
            BadgeDrawable drawable,
            View view,
            FrameLayout layout
    ) {
        this.drawable = drawable;
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void run() {
        drawable.updateBadgeCoordinates(view, layout);
    }
}
