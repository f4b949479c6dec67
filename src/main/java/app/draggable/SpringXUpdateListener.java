package app.draggable;

import android.animation.ValueAnimator;

import com.drarotia.launcher.service.floatball.lib.draggable.SpringDraggable;

/**
 * 弹簧回弹动画 X 轴更新监听器
 *
 * @param draggable 拖拽视图
 * @param fixedY    固定的 Y 坐标值
 */
public record SpringXUpdateListener(SpringDraggable draggable,
                                    float fixedY) implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Only X animates; Y stays at fixedY, and both are truncated when cast.
    var x = (Float) animation.getAnimatedValue();
    draggable.updateLayoutPosition((int) x.floatValue(), (int) fixedY);
  }
}
