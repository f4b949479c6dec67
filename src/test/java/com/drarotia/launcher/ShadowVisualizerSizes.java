package com.drarotia.launcher;

import android.media.audiofx.Visualizer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The host's part for the visualizer tests: a device's audio effect engine names the capture sizes
 * and the capture rate it takes, which Robolectric's Visualizer leaves unanswered (null and 0).
 */
@Implements(Visualizer.class)
public class ShadowVisualizerSizes extends ShadowVisualizer {
    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[] {128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
