/*
 * Click handler for the bar's action that runs the caller's listener first and then calls b(1) on
 * the bar.
 */
package ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionClickListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);

        // If the wrapped listener throws, this call is skipped.
        snackbar.b(1);
    }
}
