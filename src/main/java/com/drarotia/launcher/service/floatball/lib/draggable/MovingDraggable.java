/*
 * Lets a floating window follow the finger and, once a real drag ends, saves the window's top-left
 * offset as an "x,y" string under a key chosen by the tag. Down records the touch point inside the
 * view, move repositions the window, and up or cancel return whether a drag happened. Move always
 * returns false, so the view still receives those events.
 */
package com.drarotia.launcher.service.floatball.lib.draggable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.service.floatball.FloatNavigationBarService;
import com.drarotia.launcher.service.floatball.FloatNavigationMusicService;

public class MovingDraggable extends BaseDraggable {
    public float downX;
    public float downY;
    public float positionX;
    public float positionY;
    public boolean moved;
    public String tag;
    
    public MovingDraggable(String str) {
        tag = str;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Raw finger position minus the frame origin minus the touch point inside the
                    // view gives the window's left edge. For example, raw 530 with windowLeft 0
                    // and downX 30 gives 500, which keeps the view under the finger. Negative
                    // results clamp to 0.
                    this.positionX = (event.getRawX() - ((float) this.windowLeft)) - this.downX;
                    this.positionY = (event.getRawY() - ((float) this.windowTop)) - this.downY;
                    if (this.positionX < 0.0f) {
                        this.positionX = 0.0f;
                    }
                    if (this.positionY < 0.0f) {
                        this.positionY = 0.0f;
                    }

                    updateLayoutPosition((int) this.positionX, (int) this.positionY);
                    // moved latches true at the first move of 1 dp or more from the down point and
                    // stays true until the next down.
                    if (!moved && BaseDraggable.isBeyondTouchSlop(this.downX, event.getX(), this.downY, event.getY())) {
                        this.moved = true;
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    return this.moved;
                }
                return false;
            }
            if (moved) {
                // Casting truncates, so 500.7,120.2 is saved as "500,120". Tags other than the two
                // service names are logged but not saved.
                String str = ((int)this.positionX) + "," + ((int)this.positionY);
                LogUtils.i("tag=" + tag + ",location=" + str);
                if ("FloatNavigationMusicService".equals(tag)) {
                    SPUtils spUtils = SPUtils.getInstance();
                    FloatNavigationMusicService.Companion.getInstance();
                    spUtils.put(FloatNavigationMusicService.lastPositionKey(), str);
                } else if ("FloatNavigationBarService".equals(tag)) {
                    SPUtils spUtils = SPUtils.getInstance();
                    FloatNavigationBarService.Companion.getInstance();
                    spUtils.put(FloatNavigationBarService.Companion.getInstance().getPositionKey(), str);
                }
            }
            
            return this.moved;
        } else {
            this.downX = event.getX();
            this.downY = event.getY();
            this.moved = false;
            return false;
        }
    }
}
