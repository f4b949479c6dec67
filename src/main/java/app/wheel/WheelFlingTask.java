/*
 * Timer task that animates one fling of a wheel view. Each run moves the wheel's total scroll by a
 * step derived from the velocity. When wheelView.z is false it clamps the scroll at the list ends.
 * It then eases the velocity 20 toward zero and posts message 1000 to the view's handler. Once the
 * speed is 20 or below, the run instead calls wheelView.a() and posts message 2000.
 */
package app.wheel;

import android.os.Handler;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Description: <滚轮惯性滑动任务>
 */
public final class WheelFlingTask extends TimerTask {

    public final WheelView wheelView;
    public final float initialVelocity;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet taken the initial velocity.
     */
    public float velocity = Integer.MAX_VALUE;

    public WheelFlingTask(WheelView wheel, float velocity) {
        this.wheelView = wheel;
        this.initialVelocity = velocity;
    }

    @Override
    public final void run() {

        if (velocity == Integer.MAX_VALUE) {
            // Limits the starting speed to 2000 in either direction, so -3500 becomes -2000 while
            // 1500 is kept.
            if(Math.abs(initialVelocity) > 2000F) {
                velocity = initialVelocity > 0.0F ? 2000F : -2000F;
            } else {
                velocity = initialVelocity;
            }
        }

        // At a speed of 20 or less the fling ends, and this run applies no further scroll.
        if(Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            wheelView.a();
            Handler handler = wheelView.getHandler();
            handler.sendEmptyMessage(2000);
            return;
        }

        // The step is velocity/100, truncated; 2000 gives 20. A positive velocity lowers
        // totalScrollY.
        int distance = (int)(velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float)distance);

        if(!wheelView.z) {
            float itemHeight = wheelView.getItemHeight();
            // Scroll limits for the first and last item relative to the initial position. With
            // item height 50, initial position 2 and 10 items, top is -100 and bottom is 350.
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of a limit, the limit is moved to where the scroll stood
            // before this step, so the clamp below pulls the scroll back there.
            if(((double)wheelView.getTotalScrollY() - (double)itemHeight * 0.25D) < (double)top) {
                top = wheelView.getTotalScrollY() + (float)distance;
            } else if((double)wheelView.getTotalScrollY() + (double)itemHeight * 0.25D > (double)bottom) {
                bottom = wheelView.getTotalScrollY() + (float)distance;
            }
            if(wheelView.getTotalScrollY() <= top) {
                // Reaching a limit clamps the scroll and sets the velocity to 40, pointing back
                // inward. After the decay below it becomes 20, so the next run ends the fling.
                velocity = 40F;
                wheelView.setTotalScrollY((int)top);
            } else if(wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int)bottom);
                velocity = -40F;
            }
        }

        // The velocity decays by 20 per run toward zero, so a velocity of 2000 takes 99 runs to
        // reach 20.
        if(velocity < 0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }

        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
