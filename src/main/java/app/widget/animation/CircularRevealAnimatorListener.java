/*
 * Animator listener that builds the widget's circular reveal cache when the animation starts and
 * destroys it when the animation ends.
 */
package app.widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget widget;

    public CircularRevealAnimatorListener(CircularRevealWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        widget.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel too, so the cache is freed either way.
        widget.destroyCircularRevealCache();
    }
}
