/*
 * Copies the system window insets into the bar and then calls f().
 */
package ui.snackbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarInsetsListener implements OnApplyWindowInsetsListener {

    public final BaseTransientBottomBar snackbar;

    public SnackbarInsetsListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, @NonNull WindowInsetsCompat insets) {
        // Only the bottom, left and right insets are recorded, into h_2, i and j; the top inset is
        // ignored, and f() runs after all three are set.
        snackbar.h_2 = insets.getSystemWindowInsetBottom();
        snackbar.i = insets.getSystemWindowInsetLeft();
        snackbar.j = insets.getSystemWindowInsetRight();
        snackbar.f();
        // The insets are returned unchanged for further dispatch.
        return insets;
    }
}
