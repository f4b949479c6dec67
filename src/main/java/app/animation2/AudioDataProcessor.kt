package app.animation2

/**
 * Helpers for the FFT data drawn by the visualizer views.
 */
object AudioDataProcessor {

    /**
     * Resamples data to size values by linear interpolation between neighbouring points, so the
     * first and last values are kept. Null or empty data, a non-positive size, or data already of
     * that size is returned as it is.
     */
    @JvmStatic
    fun resample(size: Int, data: FloatArray?): FloatArray? {
        if (data == null || data.isEmpty() || size <= 0 || data.size == size) return data
        val out = FloatArray(size)
        if (data.size == 1 || size == 1) {
            out.fill(data[0])
            return out
        }
        val step = (data.size - 1).toFloat() / (size - 1)
        for (i in 0 until size) {
            val pos = i * step
            val low = pos.toInt().coerceAtMost(data.size - 1)
            val high = (low + 1).coerceAtMost(data.size - 1)
            val fraction = pos - low
            out[i] = data[low] + (data[high] - data[low]) * fraction
        }
        return out
    }
}
