/*
 * Shared state and helpers for dragging a floating window by touch. Subclasses read the bounds
 * recorded by captureWindowBounds to turn raw finger coordinates into window offsets. They test
 * for real movement with isBeyondTouchSlop and move the window through updateLayoutPosition, which
 * writes into the window's layout params.
 */
package com.drarotia.launcher.service.floatball.lib.draggable;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.drarotia.launcher.service.floatball.lib.WindowLayout;

import floatwindow.EasyWindow;

public abstract class BaseDraggable implements View.OnTouchListener {
    public EasyWindow<?> floatWindow;
    public WindowLayout layout;
    public int windowWidth;
    public int windowHeight;
    public int windowLeft;
    public int windowTop;
    public int screenX;
    public int screenY;
    public final Rect mWindowFrame = new Rect();

    /**
     * Fills windowWidth/Height and windowLeft/Top from the window's visible display frame, and
     * screenX/Y from the layout's spot on screen. With no layout it returns early and earlier
     * values stay.
     */
    public final void captureWindowBounds() {
        WindowLayout windowLayout = this.layout;

        if (windowLayout == null) {
            return;
        }

        windowLayout.getWindowVisibleDisplayFrame(mWindowFrame);
        windowWidth  = mWindowFrame.right - mWindowFrame.left;
        windowHeight = mWindowFrame.bottom - mWindowFrame.top;

        int[] location = {0, 0};
        windowLayout.getLocationOnScreen(location);
        screenX    = location[0];
        screenY    = location[1];
        windowLeft = mWindowFrame.left;
        windowTop  = mWindowFrame.top;
    }

    public static boolean isBeyondTouchSlop(float startX, float curX, float startY, float curY) {
        // The threshold is 1 dp. At density 2.75 that is 2.75 px, so a 2 px shift on both axes
        // does not count as a drag.
        float thresholdPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());

        return Math.abs(startX - curX) >= thresholdPx ||
                Math.abs(startY - curY) >= thresholdPx;
    }

    public final void updateLayoutPosition(int x, int y) {
        // floatWindow must be set before this runs.
        EasyWindow<?> easyWindow = floatWindow;

        WindowManager.LayoutParams params =
                easyWindow.getWindowParams();

        if (params == null) {
            return;
        }

        // x and y count from the top-left corner only under TOP|START gravity, so gravity is
        // checked too. An identical request skips update().
        boolean unchanged =
                params.gravity == (Gravity.TOP | Gravity.START)              &&
                        params.x       == x                                              &&
                        params.y       == y;

        if (unchanged) {
            return;
        }

        params.x       = x;
        params.y       = y;
        params.gravity = Gravity.TOP | Gravity.START;

        easyWindow.update();
    }
}
