/*
 * Animator listener that only calls c() on the bar when its animation ends, the same end step as
 * the fade-out listener but without fading content.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHiddenListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarHiddenListener(BaseTransientBottomBar snackbar, int event) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        snackbar.c();
    }
}
