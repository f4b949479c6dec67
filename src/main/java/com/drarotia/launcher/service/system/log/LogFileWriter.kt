/*
 * Writes text lines to a named file in the storage log directory on a background coroutine and
 * creates the directory first when it is missing. Each call replaces the file's contents.
 * fo_device.txt also gets a line for the current network status.
 */
package com.drarotia.launcher.service.system.log

import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.base.tools.CommonScope
import app.storage.StoragePaths
import kotlinx.coroutines.launch
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

object LogFileWriter {
    /**
     * Calls return at once, so two calls for the same path are not ordered and the last to finish
     * wins.
     */
    fun writeFile(path:String,vararg contentLine: String) {
        CommonScope.scope().launch {
            var bw: BufferedWriter? = null
            try {
                val commonPath = StoragePaths.commonDir
                val logPath = StoragePaths.logDir
                val file = File(logPath)
                if (!file.exists()) {
                    file.mkdirs()
                }

                val dstFile = file.path + File.separator+path
                // FileWriter is opened without append, so an earlier file of the same name is
                // truncated.
                bw = BufferedWriter(FileWriter(dstFile))
                // The output starts with a newline, and each line is preceded by another, so lines
                // "a","b" give "\n\na\nb".
                bw.write("\n")
                contentLine.forEach {
                    bw.newLine();
                    bw.write(it)
                }

                if (path== "fo_device.txt") {
                    val netStatus = NetworkUtils.isAvailable()
                    var netTxt = if (netStatus) "可用" else "不可用"
                    // This text follows the last content line with no line break between them.
                    bw.write("网络状态:${netTxt}")
                }

                bw.flush();
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }finally {
                if (bw != null) bw!!.close();
            }
        }
    }
}
