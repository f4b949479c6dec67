/*
 * Runnable that, when run, calls c() on the a field of the held object, so the call can be
 * deferred to whoever runs it.
 */
package ui.snackbar;

public final class SnackbarDismissRunnable implements Runnable {

    public final com.google.android.material.snackbar.f_2 snackbar;

    public SnackbarDismissRunnable(com.google.android.material.snackbar.f_2 snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void run() {
        snackbar.a.c();
    }
}
