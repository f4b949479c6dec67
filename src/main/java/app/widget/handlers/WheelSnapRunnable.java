/*
 * Detects when a WheelView's scrolling has settled, then snaps it. Each run compares scrollY with
 * initialY saved on the previous run. While they differ, it stores the new value and reposts
 * wheel.scrollerTask after checkDelay. Once they match, it scrolls to the nearest item boundary,
 * sets selectedIndex and calls WheelView.notifySelected.
 */
package app.widget.handlers;

import com.drarotia.launcher.main.widgets.WheelView;

public final class WheelSnapRunnable implements Runnable {

    public final WheelView wheel;

    public WheelSnapRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void run() {
        final int scrollY = wheel.getScrollY();
        final int y = wheel.initialY - scrollY;
        if (y == 0) {
            // Scrolling has stopped: snap to the nearest item.
            final int lastY = wheel.initialY;
            final int itemHeight = wheel.itemHeight;
            // offset is how far the scroll sits past an item's top; for example, itemHeight 50 and
            // lastY 130 give index 2 and offset 30.
            final int offset = lastY % itemHeight;
            final int index = lastY / itemHeight;
            if (offset == 0) {
                // Already on a boundary, so no scroll is needed; itemOffset shifts the
                // scroll-derived index into selectedIndex.
                wheel.selectedIndex = index + wheel.itemOffset;
                WheelView.notifySelected(wheel);
            } else {
                wheel.post(
                        (offset > itemHeight / 2) ?
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        final WheelView wv = wheel;
                                        wv.smoothScrollTo(0, wv.initialY - offset + wv.itemHeight);
                                        wv.selectedIndex = index + wv.itemOffset + 1;
                                        WheelView.notifySelected(wv);
                                    }
                                }
                                :
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        final WheelView wv = wheel;
                                        wv.smoothScrollTo(0, wv.initialY - offset);
                                        wv.selectedIndex = index + wv.itemOffset;
                                        WheelView.notifySelected(wv);
                                    }
                                }
                );
            }
        } else {
            // Still moving: remember the current position and check again after checkDelay.
            wheel.initialY = wheel.getScrollY();
            wheel.postDelayed(wheel.scrollerTask, wheel.checkDelay);
        }
    }
}
