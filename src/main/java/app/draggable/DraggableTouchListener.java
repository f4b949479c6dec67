/*
 * Forwards each touch event to the wrapped draggable, calling captureWindowBounds first, and
 * returns the draggable's onTouch result as the consumed flag.
 */
package app.draggable;

import android.view.MotionEvent;
import android.view.View;

import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable;

/**
 * 可拖拽视图的触摸监听器
 */
public record DraggableTouchListener(BaseDraggable draggable) implements View.OnTouchListener {
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Runs on every event, not only on ACTION_DOWN.
    draggable.captureWindowBounds();
    return draggable.onTouch(v, event);
  }
}
