/*
 * Shifts four map control icons by the given dp amounts, converting each to pixels with the app
 * context before moving the view.
 */
package map

import app.util.ui.dpToPx
import com.drarotia.launcher.App
import com.drarotia.launcher.service.plugin.builtin.map.impl.theme1.Theme1AMapNormalPluginFragment

/**
 * 地图控件偏移 Runnable。
 *
 * 将 top/bottom 偏移（dp）应用到纵向移动的控件，left/right 偏移（dp）应用到横向移动的控件。
 */
class MapOffsetRunnable(
    private val fragment: Theme1AMapNormalPluginFragment,
    private val top: Int,
    private val bottom: Int,
    private val left: Int,
    private val right: Int
) : Runnable {

    override fun run() {
        // These offsets move the view from its current position, so running this twice doubles the
        // shift, and negative values move up or left.
        fragment.binding.fifthImage.offsetTopAndBottom(dpToPx(top, App.instance))
        fragment.binding.secondIconImage.offsetTopAndBottom(dpToPx(bottom, App.instance))
        fragment.binding.rightImage.offsetLeftAndRight(dpToPx(left, App.instance))
        fragment.binding.leftImage.offsetLeftAndRight(dpToPx(right, App.instance))
    }
}
