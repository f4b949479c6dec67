/*
 * Bridges login results to the lock-screen preview fragment: a successful login builds the preview
 * and reveals its container, while close navigates back from the hosting activity.
 */
package app.theme.notify;

import android.app.Activity;
import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import login.LoginCallback;
import app.util.ui.ContextExtKt;
import app.util.ui.ViewExtKt;

import com.drarotia.launcher.main.themestore.LockScreenPreviewFragment;

/**
 * 锁屏预览回调实现类
 */
public final class LockScreenPreviewCallback implements LoginCallback {
    public final LockScreenPreviewFragment fragment;

    public LockScreenPreviewCallback(LockScreenPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        fragment.setupPreview();

        // The container is revealed only after setupPreview, and this step is skipped when the
        // binding holds no container.
        final ConstraintLayout llContainer = fragment.getBinding().container;
        if (llContainer == null) return;
        ViewExtKt.showView(llContainer);
    }

    @Override
    public void close() {
        // Each lookup returns early on null, so a fragment without a context or activity makes
        // close do nothing.
        final Context context = fragment.getContext();
        if (context == null) return;
        final Activity activity = ContextExtKt.findActivity(context);
        if (activity == null) return;
        activity.onBackPressed();
    }
}
