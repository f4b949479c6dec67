/*
 * Lets accessibility services dismiss the bar: nodes advertise a dismiss action, and performing
 * that action is routed to the bar.
 */
package ui.snackbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final BaseTransientBottomBar snackbar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host, @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Added after the superclass fills in the default node data, extending it with the dismiss
        // action and flag.
        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
        info.setDismissable(true);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Only ACTION_DISMISS is handled here, by calling a() and reporting success; every other
        // action goes to the superclass.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            snackbar.a();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
