/*
 * Drags a floating window like a free drag, then on release or cancel animates it sideways to
 * whichever screen edge the finger was nearer. Move clamps x at 0 and keeps y in the range given
 * by clampToScreenY. The release reuses that clamp for the final height. animateTo saves the end
 * spot under "LAST_POSITION" before the animation starts, so the stored value is the snapped edge,
 * not where the finger let go.
 */
package com.drarotia.launcher.service.floatball.lib.draggable;

import app.draggable.SpringXUpdateListener;
import app.draggable.SpringYUpdateListener;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarotia.launcher.base.tools.UISwitch;

public class SpringDraggable extends BaseDraggable {
    public final int mode;
    public float downX;
    public float downY;
    public boolean moved;

    public SpringDraggable() {
        this(0);
    }

    public SpringDraggable(int mode) {
        // Only horizontal snapping is applied.
        this.mode = 0;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float targetX;
        float finalX;
        float finalY;
        float targetY;
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Same offset math as a free drag: raw finger position minus the window origin
                    // minus the touch point inside the view.
                    float moveX = (motionEvent.getRawX() - ((float) this.windowLeft)) - this.downX;
                    float rawY = (motionEvent.getRawY() - ((float) this.windowTop)) - this.downY;

                    if (moveX < 0.0f) {
                        moveX = 0.0f;
                    }
                    
                    updateLayoutPosition((int) moveX, (int) clampToScreenY(rawY));
                    if (!moved && BaseDraggable.isBeyondTouchSlop(this.downX, motionEvent.getX(), this.downY, motionEvent.getY())) {
                        moved = true;
                    }
                    return false;
                } else if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
            }
            float rawX = motionEvent.getRawX() - this.windowLeft;
            float rawY2 = motionEvent.getRawY() - this.windowTop;
            int mode = this.mode;
            if (mode != 0) {
                if (mode == 1) {
                    finalX = rawX - this.downX;
                    finalY = rawY2 - this.downY;
                    if (finalY < 0.0f) {
                        finalY = 0.0f;
                    }
                    if (rawY2 >= ((float) this.windowHeight) / 2.0f) {
                        targetY = (float) (this.windowHeight - view.getHeight());
                        if (targetY < 0.0f) {
                            targetY = 0.0f;
                        }
                    } else {
                        targetY = 0.0f;
                    }
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(finalY, targetY);
                    ofFloat.setDuration((long) Math.min((double) (Math.abs(targetY - finalY) / 2.0f), 800.0d));
                    ofFloat.addUpdateListener(new SpringYUpdateListener(this, finalX));
                    ofFloat.start();
                }
            
            } else {
                finalX = rawX - this.downX;
                if (finalX < 0.0f) {
                    finalX = 0.0f;
                }
                // The side is chosen by the finger, not the window edge. With windowWidth 1080 and
                // a 120 px view, a release at 700 goes right to 960, and a release at 400 goes
                // left to 0.
                if (rawX >= ((float) this.windowWidth) / 2.0f) {
                    targetX = ((float) this.windowWidth) - ((float) view.getWidth());
                    if (targetX < 0.0f) {
                        targetX = 0.0f;
                    }
                } else {
                    targetX = 0.0f;
                }
                animateTo(finalX, targetX, clampToScreenY(rawY2 - this.downY));
            }
            // moved is returned and then cleared in finally, so the next gesture starts from false
            // even before its down event arrives.
            try {
                return this.moved;
            } finally {
                this.moved = false;
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.moved = false;
            return false;
        }
    }

    /**
     * With the full-screen switch on, y is kept between the status bar height and the screen
     * height minus that bar. Otherwise it is kept between 0 and the screen height. With an 80 px
     * bar on a 2400 px screen, 30 becomes 80 and 2500 becomes 2320.
     */
    public final float clampToScreenY(float y) {
        float statusBarHeight = UISwitch.fullScreenStatus ? (float) getStatusBarHeight() : 0.0f;
        if (y < statusBarHeight) {
            return statusBarHeight;
        }
        float screenHeight = (float) ScreenUtils.getScreenHeight();
        if (UISwitch.fullScreenStatus) {
            screenHeight -= (float) getStatusBarHeight();
        }
        return y > screenHeight ? screenHeight : y;
    }

    public final void animateTo(float fromX, float toX, float y) {
        // Duration is half a millisecond per pixel, capped at 800 ms. Going from 500 to 960 takes
        // 230 ms, and any trip over 1600 px takes 800 ms.
        long min = (long) Math.min((double) (Math.abs(toX - fromX) / 2.0f), 800.0d);
        String str = ((int) toX) + "," + ((int) y);
        SPUtils.getInstance().put("LAST_POSITION", str);
        ValueAnimator ofFloat = ValueAnimator.ofFloat(fromX, toX);
        ofFloat.setDuration(min);
        ofFloat.addUpdateListener(new SpringXUpdateListener(this, y));
        ofFloat.start();
    }
    
    public final int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension through floatWindow's context, so
        // floatWindow must be set first.
        int identifier = this.floatWindow.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return this.floatWindow.getContext().getResources().getDimensionPixelSize(identifier);
    }
}
