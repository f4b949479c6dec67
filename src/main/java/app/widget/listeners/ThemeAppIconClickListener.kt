/*
 * Forwards clicks to LocalAppIconViewTheme2's clickAction. When no action is set, the click is
 * ignored.
 */
package app.widget.listeners

import android.view.View
import com.drarotia.launcher.main.app.widget.LocalAppIconViewTheme2

/**
 * 主题应用图标点击监听器
 * 
 * 职责：处理主题应用图标的点击事件，触发图标视图的点击回调。
 * 
 * @param themeIconView 持有点击回调的主题图标视图
 */
class ThemeAppIconClickListener(private val themeIconView: LocalAppIconViewTheme2) : View.OnClickListener {
    override fun onClick(v: View) {
        themeIconView.clickAction?.invoke()
    }
}
