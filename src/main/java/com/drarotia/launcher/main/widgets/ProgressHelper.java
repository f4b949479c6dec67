/*
 * Holds a themed ProgressDialog that callers configure and show through this helper. show() passes
 * the dialog and a ProgressDialogWrapperShowAction for this helper to runWithWindowFlag. Any
 * failure is printed instead of thrown.
 */
package com.drarotia.launcher.main.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import app.theme3.AppUtils2Kt;

import com.drarotia.launcherv4.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ProgressHelper {
    public ProgressDialog dialog;

    public ProgressHelper(Context context) {
        dialog = new ProgressDialog(context, R.style.cw_ProgressDialog_Theme);
        // applyWindowStyle runs only on API level 21 (Lollipop) and above. Older releases keep the
        // theme's default window.
        if (Build.VERSION.SDK_INT >= 21) {
            AppUtils2Kt.applyWindowStyle(dialog);
        }

    }

    public final void setMessage(CharSequence message) {
        dialog.setMessage(message);
    }

    public final void show() {
        try {
            // Any Throwable from showing the dialog is caught, so a failed show leaves no visible
            // dialog and raises no error.
            AppUtils2Kt.runWithWindowFlag(dialog, new ProgressDialogWrapperShowAction(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
