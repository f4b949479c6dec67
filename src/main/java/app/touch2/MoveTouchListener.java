/*
 * Touch listener that returns true only for ACTION_MOVE, so the view's own handling still gets
 * every other action.
 */
package app.touch2;

import android.view.MotionEvent;
import android.view.View;

public final class MoveTouchListener implements View.OnTouchListener {

    // Consumes move events only.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return MotionEvent.ACTION_MOVE == event.getAction();
    }
}
