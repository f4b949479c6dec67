/*
 * Stand-in for EasyWindow (getActivity's float window library, not on Maven Central), under the name
 * the project imports: an overlay window through the WindowManager whose root is the project's
 * WindowLayout, moved by one of the project's draggables (its copies of the library's draggable
 * classes). Windows are found again by tag to cancel them. It sits in the project tree, not stubs/,
 * because it is built on those project classes.
 */
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drarotia.launcher.App;
import com.drarotia.launcher.service.floatball.lib.WindowLayout;
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable;
import com.drarotia.launcher.service.floatball.lib.draggable.MovingDraggable;

import java.util.ArrayList;

public class EasyWindow<X extends EasyWindow<?>> {
    /** The main-thread handler that window updates are posted to, with the window as token. */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final ArrayList<EasyWindow<?>> showingWindows = new ArrayList<>();

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final WindowLayout decorView;
    private BaseDraggable draggable;
    private String tag;
    private boolean showing;

    public EasyWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        decorView = new WindowLayout((App) context.getApplicationContext());
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public Context getContext() {
        return context;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public View getContentView() {
        return decorView.getChildCount() == 0 ? null : decorView.getChildAt(0);
    }

    public void setContentView(View view) {
        decorView.removeAllViews();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            windowParams.width = params.width;
            windowParams.height = params.height;
        }
        decorView.addView(view);
        update();
    }

    public <V extends View> V findViewById(int id) {
        return decorView.findViewById(id);
    }

    public int getGravity() {
        return windowParams.gravity;
    }

    public void setGravity(int gravity) {
        windowParams.gravity = gravity;
        update();
    }

    public void setYOffset(int px) {
        windowParams.y = px;
        update();
    }

    public void setWidth(int px) {
        windowParams.width = px;
        update();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BaseDraggable getDraggable() {
        return draggable;
    }

    /** Drags the window by its content, remembering the position under the window's tag. */
    public void setDraggable() {
        setDraggable(new MovingDraggable(tag));
    }

    public void setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        draggable.floatWindow = this;
        draggable.layout = decorView;
        decorView.setOnTouchListener(draggable);
        if (showing) decorView.post(draggable::captureWindowBounds);
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        windowManager.addView(decorView, windowParams);
        showing = true;
        showingWindows.add(this);
        if (draggable != null) decorView.post(draggable::captureWindowBounds);
    }

    public void update() {
        if (showing) windowManager.updateViewLayout(decorView, windowParams);
    }

    /** Drops the updates still queued for this window. */
    public void cancelUpdate() {
        HANDLER.removeCallbacksAndMessages(this);
    }

    public void cancel() {
        cancelUpdate();
        if (!showing) return;
        windowManager.removeViewImmediate(decorView);
        showing = false;
        showingWindows.remove(this);
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(showingWindows)) {
            if (tag != null && tag.equals(window.tag)) window.cancel();
        }
    }

    public static void cancel(String tag) {
        cancelByTag(tag);
    }
}
