package app.scan

import java.io.File

/**
 * One collector of a storage walk (StorageScanner): it is shown every file found, gathers the
 * ones of type T it wants, and sums up their size once the walk is over.
 */
interface FileVisitor<T> {
    /** Looks at one file of the walk. */
    fun scan(file: File)

    /** Adds up the size of what was gathered since the last [clear]. */
    fun computeTotalLength()

    /** Forgets what was gathered, before a new walk. */
    fun clear()
}
