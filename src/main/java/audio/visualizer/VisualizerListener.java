/*
 * Callback that receives FFT capture data as floats, plus a flag telling whether the data is
 * valid.
 */
package audio.visualizer;

/**
 * 可视化监听
 */
public interface VisualizerListener {
    void onFftCapture(float[] data, boolean dataValid);
}
