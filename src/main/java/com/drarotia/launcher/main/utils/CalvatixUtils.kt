/*
 * Builds a request signature. The parameters are URL-encoded, sorted and joined into a query
 * string, then hashed with MD5 after a secret is appended, and the digest is written back into the
 * same map.
 */
package com.drarotia.launcher.main.utils

import android.text.TextUtils
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest

object CalvatixUtils {
    @JvmStatic
    fun getHttpSignParam(paraMap: HashMap<String, String>) {
        val arrayList = ArrayList<String>()
        val buffer = StringBuffer()
        try {
            paraMap.forEach {
                val key = it.key
                val value = it.value
                arrayList.add(
                    URLEncoder.encode(key, "UTF-8") + "="
                            + URLEncoder.encode(value, "UTF-8")
                )
            }
            // Sorting makes the string independent of map order, e.g. {b=2, a=1} gives a=1&b=2.
            arrayList.sortWith { o1, o2 ->
                o1.compareTo(o2)
            }
            arrayList.forEachIndexed { index, s ->
                if (index > 0) buffer.append("&")
                buffer.append(s)
            }
            val stringSign = buffer.toString()
            val secret = "YOUR_SIGN_SECRET"
            if (!TextUtils.isEmpty(secret)) {
                paraMap["sign"] = md5(stringSign)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Adds the "sign" entry for the request parameters in paraMap, as getHttpSignParam does. */
    @JvmStatic
    fun addSign(paraMap: HashMap<String, String>) = getHttpSignParam(paraMap)

    fun md5(param: String): String {
        val inStr = param + "YOUR_SIGN_SECRET"
        val buffer = StringBuffer()
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(inStr.toByteArray(Charset.forName("UTF-8")))
            md.digest().forEach {
                // Each byte is masked to 0..255 and written as two lowercase hex digits, giving 32
                // characters; if MessageDigest throws, the buffer and the returned string stay
                // empty.
                buffer.append(String.format("%02x", (0xFF and it.toInt())))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return buffer.toString()
    }
}
