/*
 * Answers JSONP requests from the local HTTP server. handleRequest reads the mod, callback and
 * data properties and dispatches to a writer, which wraps a JSON object as callback(...) and sets
 * it as the response body in UTF-8 bytes. Each writer builds its success payload; if building
 * throws, it swaps in buildErrorResponse's success=false payload with a fixed message. The
 * install_app mode replies with success at once and starts the app lookup on a coroutine, so the
 * reply does not wait for it. handleRequest always returns the same response object it was given.
 */
package com.drarotia.launcher.service.http.server

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.Properties
import kotlinx.coroutines.launch
import org.json.JSONObject

class JsonpHandler(app: App) {

    /**
     * Held so writePing can read the app's version; the App passed in serves as the Context.
     */
    val appContext: Context = app

    /**
     * An unknown or missing mod leaves response.data untouched, and any exception is printed and
     * swallowed so the caller still gets the response back.
     */
    fun handleRequest(response: HttpServer.Response, properties: Properties): HttpServer.Response {
        return try {
            val mod = properties.getProperty("mod")
            val callback = properties.getProperty("callback")
            val data = properties.getProperty("data")
            if (mod != null) {
                if (mod == "device_info") {
                    writeDeviceInfo(response, callback)
                } else if (mod == "ping") {
                    writePing(response, callback)
                } else if (mod == "install_app") {
                    // The success reply is written before the download work is scheduled, so the
                    // page is told success whether or not the later lookup finds the app.
                    writeSuccess(response, callback)
                    Log.d("jsonphttp", "request storeclient")
                    // An absent or empty data value skips the lookup, and only the success reply
                    // is sent.
                    data?.takeIf { it.isNotEmpty() }?.let {
                        Log.d("jsonphttp", "request appinfo by id $it")

                        // Launched on the shared scope so the suspending lookup runs after
                        // handleRequest has already returned.
                        CommonScope.scope().launch {
                            createAppDownloadTask(it, "addlistener", "")
                        }
                    }
                }
            }
            response
        } catch (e: Exception) {
            e.printStackTrace()
            response
        }
    }

    /**
     * Looks up the app pushed from the web page by its id and starts its download; action and
     * extra are the page's request tags and do not change the lookup.
     */
    private suspend fun createAppDownloadTask(appId: String, action: String, extra: String) {
        HttpJsonpManager().requestAppInfo(appId)
    }

    /**
     * Example: callback cb gives a body such as cb({"success":true,"message":<version code>}).
     */
    fun writePing(response: HttpServer.Response, callback: String) {
        try {
            var buffer = StringBuffer()
            try {
                buffer.append(callback)
                buffer.append("(")
                val `object` = JSONObject()
                `object`.put("success", true)
                if (null != appContext) {
                    `object`.put("message", AppUtils.getAppVersionCode())
                }
                buffer.append(`object`.toString())
                buffer.append(")")
            } catch (e: Exception) {
                e.printStackTrace()
                // If building the payload fails, the partial buffer is dropped and an error
                // payload with the same callback replaces it.
                buffer = buildErrorResponse("数据过期", callback)
            }

            // The outer try only guards encoding and assigning the body; a failure there leaves
            // response.data as it was.
            val buf = buffer.toString().toByteArray(Charset.forName("UTF-8"))
            response.data = ByteArrayInputStream(buf)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Uses the same wrapping as writePing, but the payload carries only success=true; it sits
         * in the companion so it works without a handler instance.
         */
        fun writeSuccess(response: HttpServer.Response, callback: String) {
            try {
                var buffer = StringBuffer()
                try {
                    buffer.append(callback)
                    buffer.append("(")
                    val `object` = JSONObject()
                    `object`.put("success", true)

                    buffer.append(`object`.toString())
                    buffer.append(")")
                } catch (e: Exception) {
                    e.printStackTrace()
                    buffer = buildErrorResponse("数据过期", callback)
                }

                val buf = buffer.toString().toByteArray(Charset.forName("UTF-8"))
                response.data = ByteArrayInputStream(buf)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun writeDeviceInfo(
            response: HttpServer.Response,
            callback: String
        ) {
            try {
                var buffer = StringBuffer()
                try {
                    val deviceName = Build.MANUFACTURER + " " + Build.MODEL
                    // Measures the partition that holds the data directory, not external storage.
                    val path = Environment.getDataDirectory().path
                    val stat = StatFs(path)
                    // StatFs reports counts of blocks, so bytes are blocks times block size. Both
                    // values are widened to Long first because an Int product can overflow:
                    // 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, above Int's
                    // maximum.
                    val blockSize = stat.blockSize.toLong()
                    val totalBlocks = stat.blockCount.toLong()
                    val availableBlocks = stat.availableBlocks.toLong()
                    val availableStorage = availableBlocks * blockSize
                    val totalStorage = totalBlocks * blockSize

                    buffer.append(callback)
                    buffer.append("(")
                    val `object` = JSONObject()
                    `object`.put("success", true)
                    val deviceObject = JSONObject()
                    deviceObject.put("device_name", deviceName)

                    val storageObject = JSONObject()
                    storageObject.put("available", availableStorage)
                    storageObject.put("total", totalStorage)
                    deviceObject.put("storage", storageObject)
                    // Resulting shape: success, plus data holding device_name and a storage object
                    // with available and total byte counts.
                    `object`.put("data", deviceObject)

                    buffer.append(`object`.toString())
                    buffer.append(")")
                } catch (e: Exception) {
                    e.printStackTrace()
                    buffer = buildErrorResponse("获取失败", callback)
                }

                val buf = buffer.toString().toByteArray(Charset.forName("UTF-8"))

                response.data = ByteArrayInputStream(buf)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds callback({"success":false,"message":error}). If that throws, whatever was
         * appended so far is returned, which may be only the callback name and the opening
         * parenthesis.
         */
        fun buildErrorResponse(error: String, callback: String): StringBuffer {
            val buffer = StringBuffer()
            try {
                buffer.append(callback)
                buffer.append("(")
                val object1 = JSONObject()
                object1.put("success", false)
                object1.put("message", error)

                buffer.append(object1.toString())
                buffer.append(")")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return buffer
        }
    }
}
