package app.common

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Keeps the list of mounted removable storages for the file manager. The list lives in the
 * private file "file_manager", one path a line, which FileMangerEnterManager reads back; every
 * change is announced with the "com.calvatix.market.filemanager.mount" or ".unmount" broadcast.
 *
 * A removal is done through [handler]: the caller sets [removingDir] and [isRemoving], then posts
 * message 4 (drop the path and announce it) and message 5 (the removal is over).
 */
class MountManager(private val context: Context) : Handler.Callback {

    @JvmField
    var removingDir: String? = null

    @JvmField
    var isRemoving: Boolean = false

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper(), this)

    /**
     * Records a newly mounted directory and announces it. Silent mounts are the storages found
     * already mounted when the file manager starts; they are recorded the same way.
     */
    fun handleNewMount(dir: String?, silent: Boolean) {
        if (dir.isNullOrEmpty()) return
        synchronized(this) {
            val paths = readPaths()
            if (!paths.contains(dir)) {
                paths.add(dir)
                writePaths(paths)
            }
        }
        context.sendBroadcast(Intent(ACTION_MOUNT).setPackage(context.packageName))
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            4 -> {
                val dir = removingDir
                if (!dir.isNullOrEmpty()) {
                    synchronized(this) {
                        val paths = readPaths()
                        if (paths.remove(dir)) {
                            writePaths(paths)
                        }
                    }
                }
                context.sendBroadcast(Intent(ACTION_UNMOUNT).setPackage(context.packageName))
                return true
            }
            5 -> {
                isRemoving = false
                removingDir = null
                return true
            }
        }
        return false
    }

    private fun readPaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        if (!File(context.filesDir, FILE_NAME).exists()) return paths
        try {
            BufferedReader(InputStreamReader(context.openFileInput(FILE_NAME))).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.isNotEmpty()) paths.add(line)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return paths
    }

    private fun writePaths(paths: List<String>) {
        try {
            context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE).use { out ->
                out.write(paths.joinToString("") { it + "\n" }.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val FILE_NAME = "file_manager"
        const val ACTION_MOUNT = "com.calvatix.market.filemanager.mount"
        const val ACTION_UNMOUNT = "com.calvatix.market.filemanager.unmount"
    }
}
