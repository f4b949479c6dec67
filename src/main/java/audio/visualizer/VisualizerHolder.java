/*
 * Groups a Visualizer with its listener and an integer state.
 */
package audio.visualizer;

import android.media.audiofx.Visualizer;

/**
 * 可视化持有
 */
public final class VisualizerHolder {
    public Visualizer visualizer;
    public VisualizerListener listener;
    public int state;
}
