/*
 * Touch listener that consumes every touch event on the view it is attached to, so no event goes
 * on to further handling.
 */
package app.lanrivia;

import android.view.MotionEvent;
import android.view.View;

import com.drarotia.launcher.service.lanrivia.FloatPluginMusic;

/**
 * 消费所有触摸事件
 */
public final class LanriViaTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int state = FloatPluginMusic.state;
        return true;
    }
}
