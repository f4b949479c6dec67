/*
 * Touch listener that returns true for every event, so the attached view's own touch handling
 * never runs.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;

import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog;

/**
 * touch事件阻断器
 */
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int flags = BaseCenterDialog.NO_FLAGS;
        return true;
    }
}
