/*
 * Keeps the latest known volume for each stream type in LiveData and writes a new map copy on
 * every change, so observers receive a fresh value. setVolume pushes the volume to the system
 * first, and refreshVolume reads it back from the system.
 */
package app.volume

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.VolumeUtils

public class VolumeViewModel {

    public val volumes = MutableLiveData<Map<Int, Int>>(HashMap<Int, Int>())
    public val volumeLiveData: MutableLiveData<Map<Int, Int>> = volumes

    fun setVolume(streamType: Int, volume: Int) {
        VolumeUtils.setVolume(streamType, volume, 1)
        volumes.value = volumes.value?.toMutableMap()?.apply {
            put(streamType, volume)
        }
    }

    /** 刷新音量 */
    public fun refreshVolume(streamType: Int) {
        kotlin.runCatching {
            val map = volumes.value?.toMutableMap()?.also {
                it[streamType] = VolumeUtils.getVolume(streamType)
            }
            volumes.value = map
        }
    }
}
