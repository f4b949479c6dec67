/*
 * Forwards a click on the icon to LocalAppIconView's clickAction, and does nothing when no action
 * is set.
 */
package app.widget.listeners

import android.view.View
import com.drarotia.launcher.main.app.widget.LocalAppIconView

/**
 * 应用图标点击监听器
 * 
 * 职责：处理应用图标的点击事件，触发图标视图的点击回调。
 * 
 * @param iconView 持有点击回调的图标视图
 */
class AppIconClickListener(private val iconView: LocalAppIconView) : View.OnClickListener {
    override fun onClick(v: View) {
        iconView.clickAction?.invoke()
    }
}
