package navigation

import android.content.Context
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import app.theme3.getNavIconTriple as navIconTriple

/**
 * Large turn icon, small turn icon and guidance text for the bean's current manoeuvre; (0, 0, "")
 * when the icon code is not one the plugins draw.
 */
fun getNavIconTriple(bean: AMapBean, context: Context): Triple<Int, Int, String> = bean.navIconTriple(context)

@JvmName("navIconTripleOf")
fun AMapBean.getNavIconTriple(context: Context): Triple<Int, Int, String> = navIconTriple(context)
