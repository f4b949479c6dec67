/*
 * A full-screen dialog with centred content. The constructor inflates a base layout with a
 * background view, adds an optional caller layout to the bottom container and styles the window
 * for the device type. show() reads the public flags when it wires up dismissal, so they must be
 * set before show() is called. Setting them after show() has no effect on the current display.
 */
package com.drarotia.launcher.main.themestore.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drarotia.launcher.base.tools.UISwitch;
import com.drarotia.launcherv4.R;

import home.listeners.ViewClickListener;

import ui.touch.TouchBlocker;

public class BaseCenterDialog extends Dialog {
    public static final int NO_FLAGS = 0;
    public View rootView;
    public View bottomView;
    public ViewGroup backgroundView;

    public boolean cancelableOnTouchOutside = true;
    public boolean cancelable = true;
    public boolean backgroundDismiss = false;

    public BaseCenterDialog(@NonNull Context context, int bottomViewResId) {
        super(context, R.style.DialogTheme);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_center, null);
        this.backgroundView = rootView.findViewById(R.id.image_background);
        ViewGroup parent = rootView.findViewById(R.id.base_dialog_bottom_container);
        // A resource id of 0 or less means no bottom layout. In that case bottomView stays null
        // and findBottomViewById cannot be used.
        if (parent != null && bottomViewResId > 0) {
            bottomView = LayoutInflater.from(getContext()).inflate(bottomViewResId, parent, false);
            // TouchBlocker is attached to the content so that touches on it stay separate from
            // clicks on the background view behind it.
            bottomView.setOnTouchListener(new TouchBlocker());
            parent.addView(bottomView);
        }
        setContentView(rootView);

        Window win = getWindow();
        if (win != null) {
            // Adayo devices only get their navigation bar visibility set. Other devices get
            // full-screen and status-bar styling.
            if (UISwitch.INSTANCE.isAdayoDevice()) {
                UISwitch.INSTANCE.applyNavigationBarVisibility(win);
            } else {
                UISwitch.INSTANCE.applyFullScreen(win);
                UISwitch.INSTANCE.applyStatusBarMode(win);
            }
        }
    }

    public final View findBottomViewById(int id) {
        return bottomView.findViewById(id);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Background click listeners are attached only when outside-touch cancelling is on.
        // backgroundDismiss picks which listener class and int argument receives this dialog.
        if (cancelableOnTouchOutside) {
            if (backgroundDismiss) {
                rootView.findViewById(R.id.image_background).setOnClickListener(new ViewClickListener(this, 1));
            } else {
                if (backgroundView != null) {
                    backgroundView.setOnClickListener(new com.drarotia.launcher.main.about.ViewClickListener(this, 2));
                }

            }
        }
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        // These calls use the field values as they are at this moment. Changes made after show()
        // do not reach the current display.
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        setCancelable(cancelable);
        // Show without taking focus, then make the window focusable again
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The window is shown while not focusable and made focusable right after. Removing the
        // clearFlags call would leave the dialog unable to take input focus.
        super.show();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
