package news

import java.io.File

object ImageLoader {

    /**
     * Turns one configured storage path into a clean relative path below the storage root:
     * surrounding blanks and slashes go, backslashes become separators and repeated separators
     * fold into one, so " /amapauto9//cache/ " gives "amapauto9/cache". An empty or blank entry
     * gives "".
     */
    @JvmStatic
    fun normalizePath(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val parts = path.trim()
            .replace('\\', '/')
            .split('/')
            .filter { it.isNotBlank() }
        return parts.joinToString(File.separator)
    }
}
