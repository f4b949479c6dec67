package app.draggable;

import android.animation.ValueAnimator;

import com.drarotia.launcher.service.floatball.lib.draggable.SpringDraggable;

/**
 * 弹簧回弹动画 Y 轴更新监听器
 *
 * @param draggable 拖拽视图
 * @param fixedX    固定的 X 坐标值
 */
public record SpringYUpdateListener(SpringDraggable draggable,
                                    float fixedX) implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Only Y animates; X stays at fixedX, and both are truncated when cast.
    var y = (Float) animation.getAnimatedValue();
    draggable.updateLayoutPosition((int) fixedX, (int) y.floatValue());
  }
}
