/*
 * Frame layout that observes the GPS service's device-distance data only while attached to a
 * window. The observer is added on attach and removed on detach, so the registration is tied to
 * the view's lifetime. The observer ignores each value it receives.
 */
package com.drarotia.launcher.main.navigator.widgets;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.service.system.SystemService;

public final class VoiceView extends FrameLayout {

    private final Observer<Object> distanceObserver = distance -> { };

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not bound to a lifecycle owner, so the removal in onDetachedFromWindow
        // is what ends the registration.
        SystemService.Companion.getInstance().gpsService.deviceDistance.observeForever(distanceObserver);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SystemService.Companion.getInstance().gpsService.deviceDistance.removeObserver(distanceObserver);
    }

    protected VoiceView() {
        super(null);
    }
}
