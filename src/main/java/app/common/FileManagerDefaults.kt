package app.common

import android.os.Environment
import com.drarotia.launcher.App
import com.drarotia.launcherv4.R

/**
 * Defaults of the file manager pages: the built-in storage they open when no mount point is
 * given, and the title shown then.
 */
object FileManagerDefaults {
    /**
     * The tail of the built-in storage's path ("/storage/emulated/0"). A mount point holding it
     * is the phone's own storage, any other is removable (USB or SD).
     */
    const val DEFAULT_POTINT = "emulated/0"

    /** Root of the built-in (primary external) storage. */
    @JvmStatic
    val defaultPath: String
        get() = Environment.getExternalStorageDirectory().absolutePath

    /** Mount point of a file manager page opened without one. */
    @JvmStatic
    val defaultMountPoint: String
        get() = defaultPath

    /** Title of a file manager page opened without one. */
    @JvmStatic
    val defaultBackText: String
        get() = App.instance.getString(R.string.utilities_item_file_local)
}
