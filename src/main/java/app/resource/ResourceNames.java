package app.resource;

import com.blankj.utilcode.util.ScreenUtils;


/**
 * 资源名称转换工具类
 */
public final class ResourceNames {

    /**
     * 获取适配后的资源名称
     * 如果当前是竖屏，则添加 bsp_ 前缀
     * 如果资源名称包含 "/" 分隔符，则取最后的资源名称
     *
     * @param resourceName 原始资源名称，如 "shape-bg" 或 "a/b/shape-bg"
     * @return 转换后的资源名称，如 "shape-bg" 或 "bsp_shape-bg"
     */
    public static String resolveResourceName(String resourceName) {
        // resourceName must be non-null; a name without "/" keeps its text apart from the portrait
        // step.
        String finalName = resourceName;

        if (resourceName.contains("/")) {
            String[] pathParts = resourceName.split("/");
            // Keeps the last segment, e.g. "a/b/shape-bg" gives "shape-bg".
            finalName = pathParts[pathParts.length - 1];
        }

        if (ScreenUtils.isPortrait()) {
            finalName = "bsp_" + finalName;
        }

        return finalName;
    }
}
