/*
 * Live2D web view whose script mouth animation follows the AI service state. While attached, it
 * observes the service's public state and calls window.setMouthRandom with whether the state is a
 * Timeout and a fixed 0.2. It unregisters on detach, so the observer does not outlive the window.
 */
package com.drarotia.launcher.main.live2d;

import com.drarotia.launcher.main.webview.SFWebView;
import com.drarotia.launcher.service.ai.AiService;

import app.result.ResultState;

import androidx.lifecycle.Observer;

public final class Live2dWebView extends SFWebView {
    private final Observer<Object> stateObserver = state ->
            loadUrl("javascript:window.setMouthRandom(" + (state instanceof ResultState.Timeout) + ", " + 0.2f + ")");

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        AiService.Companion.getInstance().publicStateData.observeForever(stateObserver);

        // 状态为 Timeout 时让嘴巴随机运动
        String script = "window.setMouthRandom(" + (AiService.Companion.getInstance().publicStateData.getValue() instanceof ResultState.Timeout) + ", " + 0.2f + ")";
        loadUrl("javascript:" + script);

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AiService.Companion.getInstance().publicStateData.removeObserver(stateObserver);
    }

    protected Live2dWebView() {
        super(null);
    }
}
