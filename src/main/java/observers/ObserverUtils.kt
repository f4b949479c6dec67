/*
 * Stateless helpers exposed as static methods to Java callers through @JvmStatic.
 */
package observers

import com.drarotia.launcher.service.local.LocalAppService

object ObserverUtils {
    /**
     * 比较两个字符串是否相等.
     */
    @JvmStatic
    fun sameString(a: String?, b: String?): Boolean {
        // 仅访问实例，结果未使用
        LocalAppService.getInstance()
        // Kotlin == is null-safe here, so two nulls compare equal and null never equals a string.
        return a == b
    }

    /**
     * 对非空参数调用 toString，结果未使用.
     */
    @JvmStatic
    fun logIfPresent(value: Any?) {
        value?.toString()
    }

    /**
     * 简单的put map方法.
     */
    @JvmStatic
    fun putEntries(
        a: Int,
        map: HashMap<String, Int>,
        ka: String,
        b: Int,
        kb: String,
        c: Int,
        kc: String,
        d: Int,
        kd: String
    ) {
        // Keys are written in order, so a key repeated later overwrites the earlier value.
        map[ka] = a
        map[kb] = b
        map[kc] = c
        map[kd] = d
    }
}
