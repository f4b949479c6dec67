/*
 * TimerTask that, on each run, advances a ClockView's three hand angles by one second's worth and
 * requests a redraw.
 */
package app.clock;

import com.drarotia.launcher.main.lockscreen.ClockView;

import java.util.TimerTask;

public final class ClockTicker extends TimerTask {

    public final ClockView view;

    public ClockTicker(ClockView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Exact equality works because 60 steps of 6 reach exactly 360.
        if (view.secondAngle == 360) {
            view.secondAngle = 0f;
        }
        if (view.minuteAngle >= 360) {
            view.minuteAngle -= 360f;
        }
        if (view.hourAngle >= 360) {
            view.hourAngle -= 360f;
        }
        view.secondAngle += 6f;
        view.minuteAngle += 0.1f;
        // 1/120 degree per tick is 30 degrees per 3600 ticks; the minute hand's 0.1 gives 6
        // degrees per 60 ticks.
        view.hourAngle += (1f / 120f);
        // postInvalidate is used because run executes on the Timer thread rather than the UI
        // thread.
        view.postInvalidate();
    }
}
