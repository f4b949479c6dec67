package nav

import android.content.Context
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import app.theme3.getNavIconTriple

object NavInfoUtils {

    /**
     * Large icon, small icon and guidance text of the current manoeuvre, see
     * [AMapBean.getNavIconTriple].
     */
    @JvmStatic
    fun getNavIconTriple(bean: AMapBean, context: Context): Triple<Int, Int, String> = bean.getNavIconTriple(context)
}
