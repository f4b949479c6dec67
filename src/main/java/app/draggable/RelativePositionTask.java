package app.draggable;

import android.os.SystemClock;

import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable;
import app.tasks2.SwitchRunnable;
import floatwindow.EasyWindow;

/**
 * 相对位置更新任务
 * <p>
 * 根据相对 X、Y 坐标计算悬浮球的绝对位置并更新。
 *
 * @param draggable 悬浮球实例
 * @param xRatio X 坐标比例
 * @param ballSize 悬浮球大小
 * @param yRatio Y 坐标比例
 */
public record RelativePositionTask(BaseDraggable draggable, float xRatio, int ballSize, float yRatio) implements Runnable {

  @Override
  public void run() {
    // 获取窗口可见区域
    draggable.layout.getWindowVisibleDisplayFrame(draggable.mWindowFrame);
    // The ratios scale the visible frame just written into c. For example, xRatio 0.5, width 1000
    // and ballSize 100 give x 450, which centres the ball.
    var width = draggable.mWindowFrame.right - draggable.mWindowFrame.left;
    var height = draggable.mWindowFrame.bottom - draggable.mWindowFrame.top;

    // 根据相对比例计算绝对位置，以悬浮球中心为基准
    var x = (int) (xRatio * width - ballSize / 2.0f);
    var y = (int) (yRatio * height - ballSize / 2.0f);
    // Both casts truncate toward zero.
    draggable.updateLayoutPosition(x, y);
    // 以窗口为 token 立即投递到主线程 Handler
    EasyWindow.HANDLER.postAtTime(new SwitchRunnable(draggable, 4), draggable.floatWindow, SystemClock.uptimeMillis());
  }
}
