/*
 * Turns one cleanup rule from JSON into a cache object. Three string arrays become comma-joined
 * strings, and three plain fields are read with empty defaults. Any exception yields null instead
 * of a partial object.
 */
package app.rubbish.config

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import org.json.JSONObject

//垃圾清除config解析
object RubbishConfigParser {

    @JvmStatic
    fun parseConfig(json: JSONObject): RubbishFileConfigCache? {
        var config: RubbishFileConfigCache? = null
        try {
            val parentBuffer = StringBuffer()
            val parentArray = json.optJSONArray("parent")
            if (parentArray != null) {
                // The last element gets no trailing comma, so ["a","b","c"] becomes "a,b,c"; a
                // missing or empty array leaves an empty string.
                for (i in 0 until parentArray.length()) {
                    if (i == parentArray.length() - 1) {
                        parentBuffer.append(parentArray.getString(i))
                    } else {
                        parentBuffer.append(parentArray.getString(i)).append(",")
                    }
                }
            }
            val deleteBuffer = StringBuffer()
            val deleteArray = json.optJSONArray("delete")
            if (deleteArray != null) {
                for (i in 0 until deleteArray.length()) {
                    if (i == deleteArray.length() - 1) {
                        deleteBuffer.append(deleteArray.getString(i))
                    } else {
                        deleteBuffer.append(deleteArray.getString(i)).append(",")
                    }
                }
            }
            val keepBuffer = StringBuffer()
            // The list under parent_related_packages is joined the same way and stored as the keep
            // field.
            val relatedPackageArray = json.optJSONArray("parent_related_packages")
            if (relatedPackageArray != null) {
                for (i in 0 until relatedPackageArray.length()) {
                    if (i == relatedPackageArray.length() - 1) {
                        keepBuffer.append(relatedPackageArray.getString(i))
                    } else {
                        keepBuffer.append(relatedPackageArray.getString(i)).append(",")
                    }
                }
            }

            // Missing keys give empty strings rather than errors.
            val packageName = json.optString("package", "")
            val name = json.optString("name", "")
            val type = json.optString("type", "")
            val parent = parentBuffer.toString()
            val delete = deleteBuffer.toString()
            val keep = keepBuffer.toString()
            // The first constructor argument is passed as 0L; the other six are the strings built
            // above, in this order.
            config = RubbishFileConfigCache(
                0L, packageName, name, type, parent, delete, keep
            )
        } catch (e: Exception) {
            // Since config is assigned only after every field is read, a failure anywhere prints
            // the stack trace and returns null.
            e.printStackTrace()
        }
        return config
    }
}
