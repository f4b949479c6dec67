package app.model

/**
 * One entry of the file manager's lists, filled by the file resolvers and scanners.
 */
class FileItem : Comparable<FileItem> {
    @JvmField
    var name: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var isDirectory = false

    @JvmField
    var canRead = false

    /** Kind of file as the resolvers classify it: 0 plain, 1 image, 3 APK, 4 MP3. */
    @JvmField
    var category = 0

    /** Set for APKs only: the package inside the archive. */
    @JvmField
    var packageName: String? = null

    /** Set for APKs only: 0 not installed, 1 older, 2 same version, 3 newer than the installed one. */
    @JvmField
    var apkState = 0

    /** Shown with a check mark, i.e. the list is in selection mode; a tap then picks it. */
    @JvmField
    var selectable = false

    /** Picked by the user in selection mode. */
    @JvmField
    var selected = false

    /** Folder listings sort folders before files, each group by name ignoring case. */
    override fun compareTo(other: FileItem): Int {
        if (isDirectory != other.isDirectory) {
            return if (isDirectory) -1 else 1
        }
        return name.compareTo(other.name, ignoreCase = true)
    }
}
