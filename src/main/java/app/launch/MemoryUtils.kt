package app.launch

import android.app.ActivityManager
import android.content.Context
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager

object MemoryUtils {

    /**
     * Total RAM in bytes as the system reports it; 0 without an ActivityManager.
     */
    fun totalMemory(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return 0L
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem
    }

    /**
     * Packages a memory clean leaves running: the map, picture-in-picture map and music apps the
     * launcher's plugins are showing. Read on the main thread (the sources are LiveData backed).
     */
    val whitelist: List<String>
        get() = listOfNotNull(
            MapManager.instance.getSourcePackage(),
            PipMapManager.instance.getSourcePackage(),
            MusicManager.instance.source
        ).filter { it.isNotEmpty() }
}
