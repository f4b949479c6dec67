/*
 * Supports junk-file scanning. It holds path lists and two byte counters that its recursive
 * walkers add file lengths into. Its companion helpers check whether a package is a user app, read
 * the cache.json asset and parse that text into RubbishFileConfigCache entries. The walkers never
 * reset the counters, so a caller must zero them before a fresh count.
 */
package com.drarotia.launcher.main.rubbish.utils.cache

import android.os.Environment
import app.database.buildDatabase
import app.rubbish.config.RubbishConfigParser
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import com.drarotia.launcher.service.local.LocalAppService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException

class FileCacheManager {
    var cachePaths: ArrayList<String> = ArrayList()
    var junkPaths: ArrayList<String> = ArrayList()
    val externalRootPath: String =
        Environment.getExternalStorageDirectory().absolutePath + "/"
    var totalFileSize: Long = 0
    var cacheFileSize: Long = 0


    /**
     * Built once on first access; if building the database throws, the value is null and stays
     * null for this instance.
     */
    val fileCacheDao by lazy {
        runCatching {
            App.instance.buildDatabase().rubbishFileCacheDao
        }.getOrNull()
    }

    /**
     * Adds the length of every regular file under f to cacheFileSize. For example, a folder
     * holding files of 100 and 250 bytes plus an empty subfolder adds 350. An exception is caught
     * in the call where it occurs, so sibling entries are still counted.
     */
    fun calculateFileSize(f: File) {
        try {
            if (f.isFile) {
                cacheFileSize += f.length()
                return
            }
            if (f.isDirectory) {
                val list = f.listFiles()
                // listFiles returns null when f cannot be listed, so an unreadable folder counts
                // as empty.
                if (list == null || list.isEmpty()) {
                    return
                } else {
                    for (file in list) {
                        calculateFileSize(file)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same walk as calculateFileSize, but the lengths are summed into totalFileSize.
     */
    fun calculateTotalFileSize(f: File) {
        try {
            if (f.isFile) {
                totalFileSize += f.length()
                return
            }
            if (f.isDirectory) {
                val list = f.listFiles()
                if (list == null || list.isEmpty()) {
                    return
                } else {
                    for (file in list) {
                        calculateTotalFileSize(file)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Returns false both when the app list has no value yet and when no entry matches pkgName.
         */
        fun isAppInstalled(pkgName: String): Boolean {
            var installed = false
            LocalAppService.getInstance().userAppsData.value?.find {
                it.pkg == pkgName
            }?.let {
                installed = true
            }
            return installed
        }

        /**
         * Re-adds a newline after each line. If the asset cannot be opened or read, whatever was
         * read so far is returned, which may be empty.
         */
        fun loadCacheJsonFromAssets(): String {
            val stringBuilder = StringBuffer()
            try {
                val inputStreamReader = InputStreamReader(
                    App.instance.assets.open("json/cache.json"), "UTF-8"
                )
                val bf = BufferedReader(inputStreamReader)
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                    stringBuilder.append("\n")
                }
                bf.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }

        /**
         * Returns null for null or empty text, or text that is not a JSON array. Elements that are
         * not objects, or that the parser maps to null, are skipped, so three elements with a bad
         * second one give at most two configs.
         */
        fun parseCacheConfigs(jsonString: String?): ArrayList<RubbishFileConfigCache>? {
            try {
                if (jsonString.isNullOrEmpty()) return null
                val jsonArray = JSONArray(jsonString)
                val configList = ArrayList<RubbishFileConfigCache>()
                for (i in 0 until jsonArray.length()) {
                    try {
                        val jsonObject = jsonArray.getJSONObject(i)
                        RubbishConfigParser.parseConfig(jsonObject)?.let { configList.add(it) }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                return configList
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
