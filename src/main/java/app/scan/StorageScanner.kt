/*
 * Walks device storage and hands files to the registered FileVisitor scanners. findStorageRoots
 * looks at the direct children of a directory for folders whose name contains "sdcard" in any
 * case. It resolves each one through canonicalize and adds each distinct result to storageRoots.
 * If none are found, it falls back to the canonical external storage directory. scanDirectory
 * recurses through a tree and passes each file in a writable directory to every scanner in turn.
 * storageRoots starts null and must be assigned a list before findStorageRoots runs. Otherwise the
 * null assertion throws inside the try, and nothing is added.
 */
package app.scan

import android.annotation.SuppressLint
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.util.ArrayList
import java.util.Locale

class StorageScanner {
    var scanners: ArrayList<FileVisitor<*>>? = ArrayList()
    var storageRoots: ArrayList<File>? = null
    @SuppressLint("DefaultLocale")
    fun scanDirectory(dir: File) {
        // listFiles returns null for a path that is not a readable directory, so the walk stops
        // there quietly.
        val files = dir.listFiles() ?: return
        files.indices.forEach {
            if (files[it].isDirectory) {
                scanDirectory(files[it])
            } else {
                var canWrite = false
                try {
                    // A null parent throws here and is treated as not writable.
                    canWrite = files[it].parentFile.canWrite()
                } catch (e: Exception) {
                    e.printStackTrace()
                    canWrite = false
                }

                // Files in directories that cannot be written are never passed to any scanner.
                if (canWrite) {
                    try {
                        // An exception from one scanner skips the remaining scanners for this
                        // file, but the walk continues.
                        for (scanner in scanners!!) {
                            scanner.scan(files[it])
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun findStorageRoots(dir: File?) {
        try {
            val findList = dir!!.listFiles()
            if (findList != null && findList.size != 0) {
                for (n in findList.indices) {
                    LogUtils.d("filepath", " n = " + findList[n].path + " r = " + canonicalize(findList[n]).path)
                    // Matches names such as "sdcard0" or "SDCard1", but only among the direct
                    // children of dir.
                    if (findList[n].isDirectory && findList[n].name.lowercase(Locale.getDefault()).contains("sdcard")) {
                        val path = canonicalize(findList[n])
                        if (path.isDirectory) {
                            var exists = false
                            // Roots are compared after canonicalizing, so two links to the same
                            // folder are added once.
                            for (x in storageRoots!!.indices) {
                                if (path == storageRoots!![x]) {
                                    exists = true
                                }
                            }
                            if (!exists) {
                                storageRoots!!.add(path)
                            }
                        }
                    }
                }
            }
            // The fallback runs only when no "sdcard" folder gave a valid root.
            if (storageRoots!!.size == 0) {
                val root = Environment.getExternalStorageDirectory()
                val path2 = canonicalize(root)
                if (path2.isDirectory) {
                    storageRoots!!.add(path2)
                }
            }
            for (r in storageRoots!!) {
                LogUtils.d("filepath", "fffff r = " + r.path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Calls getCanonicalFile repeatedly until the result equals its input. If that fails, it
         * returns the last file reached.
         */
        fun canonicalize(file: File): File {
            try { // if file is a symlink, resolve it to its canonical file
                if (file.canonicalFile != file) {
                    LogUtils.d("filepath", " rrrr = " + file.path)
                    return canonicalize(file.canonicalFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        }
    }
}
