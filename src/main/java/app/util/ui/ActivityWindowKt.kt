/*
 * Reports whether an Activity's theme is translucent or floating by calling hidden platform
 * members through reflection. This is done only on API 26; other levels and any reflection failure
 * give false.
 */
package app.util.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import java.lang.reflect.Method

/**
 * Activity是否背景透明
 */
fun Activity.isActivityTranslucent(): Boolean {
    // 固定仅Android-API-26
    if (Build.VERSION.SDK_INT == 26) {
        var a: TypedArray? = null
        return try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyle = styleableClass.getField("Window").get(null) as IntArray
            a = obtainStyledAttributes(windowStyle)
            val getActivityOptions: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            getActivityOptions.isAccessible = true
            // A null or non-Boolean result counts as not translucent.
            val result = getActivityOptions.invoke(null, a) as? Boolean ?: false
            getActivityOptions.isAccessible = false
            result
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Recycled in finally so the styled attributes are released even when reflection
            // throws.
            a?.recycle()
        }
    }
    return false
}
