package maps

object MapSourceUtils {

    /** The car edition of AMap, the map app whose guidance broadcasts AMapCarController reads. */
    const val AMAP_PACKAGE = "com.autonavi.amapauto"

    /** True when [packageName] is the AMap car app. */
    @JvmStatic
    fun isAMap(packageName: String?): Boolean = packageName == AMAP_PACKAGE
}
