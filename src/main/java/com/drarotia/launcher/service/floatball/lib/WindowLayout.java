/*
 * A frame container whose stored touch listener sees each touch before the children do. A true
 * return from that listener ends dispatch there.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.drarotia.launcher.App;

public final class WindowLayout extends FrameLayout {
    public View.OnTouchListener touchListener;

    public WindowLayout(App app) {
        super(app);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View.OnTouchListener onTouchListener = this.touchListener;
        if (onTouchListener != null && onTouchListener.onTouch(this, motionEvent)) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new FrameLayout.LayoutParams(-2, -2);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // Kept in a field rather than passed to View, so the listener runs only from
        // dispatchTouchEvent.
        this.touchListener = onTouchListener;
    }
}
