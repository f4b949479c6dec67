/*
 * Mirror of the fade-in listener: at animation start the content views fade from opaque to
 * transparent, and at the end c() is called on the bar.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeOutAnimator extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarFadeOutAnimator(BaseTransientBottomBar snackbar, int event) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        final float contentOpacity = 1f;
        final long duration = 180;
        // No delay here, unlike fade-in, so content starts fading as soon as the bar animation
        // begins and finishes after 180 ms.
        final long delay = 0;

        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        // Alpha is forced to 1 first so the fade always starts from fully opaque, even if an
        // earlier animation left it partway.
        contentLayout.a.setAlpha(contentOpacity);
        ViewPropertyAnimator animator =
                contentLayout.a.animate()
                        .alpha(0f).setDuration(duration).setStartDelay(delay);
        animator.start();

        // A hidden b view is left untouched.
        if (contentLayout.b.getVisibility() == View.VISIBLE) {
            contentLayout.b.setAlpha(contentOpacity);
            ViewPropertyAnimator animator2 =
                    contentLayout.b.animate()
                            .alpha(0f).setDuration(duration).setStartDelay(delay);
            animator2.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        snackbar.c();
    }
}
