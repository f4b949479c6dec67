/*
 * Animator listener that, when the bar's own animation starts, fades the content views from
 * transparent to opaque and, when it ends, calls d() on the bar.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeInAnimator extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarFadeInAnimator(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Views fade in over 180 ms after a 70 ms delay, so content appears once the bar animation
        // has run for 70 ms.
        final float contentOpacity = 0f;
        final long duration = 180;
        final long delay = 70;

        // The cast throws ClassCastException if the bar's d content is not a
        // SnackbarContentLayout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        contentLayout.a.setAlpha(contentOpacity);
        ViewPropertyAnimator animator =
                contentLayout.a.animate()
                        .alpha(1).setDuration(duration).setStartDelay(delay);
        animator.start();

        // The b view is animated only when visible, so a hidden b keeps its alpha.
        if (contentLayout.b.getVisibility() == View.VISIBLE) {
            contentLayout.b.setAlpha(contentOpacity);
            ViewPropertyAnimator animator2 =
                    contentLayout.b.animate()
                            .alpha(1).setDuration(duration).setStartDelay(delay);
            animator2.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        snackbar.d();
    }
}
