package app.touch;

import android.view.MotionEvent;

/**
 * 触摸事件处理器接口
 */
public interface TouchEventHandler {
    
    /**
     * 处理触摸事件
     * @param event 触摸事件
     */
    void handleTouchEvent(MotionEvent event);
}
