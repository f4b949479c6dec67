/*
 * ViewFlipper that plays its children once rather than looping: asking for an index past the last
 * child stops flipping and keeps the current child on screen.
 */
package com.drarotia.launcher.main.widgets.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import flipper.FlipperIndexListener;

public class CustomViewFlipper extends ViewFlipper {
    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setFlipperIndexListener(FlipperIndexListener flipperIndexListener) {
    }

    public final FlipperIndexListener getFlipperIndexListener() {
        return null;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        // With three children, showNext from index 2 asks for 3, which stops here rather than
        // wrapping back to 0.
        if (whichChild >= getChildCount()) { // 超出子View数量时停止轮播
            stopFlipping();
            return;
        }
        super.setDisplayedChild(whichChild);
    }

}
