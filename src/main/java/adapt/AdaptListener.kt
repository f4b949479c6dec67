package adapt

import android.app.Activity
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Before AutoSize adapts an activity, the design size follows the activity's current screen, so a
 * rotated or resized head unit is adapted to its present width and height.
 */
class AdaptListener(private val config: AutoSizeConfig) : onAdaptListener {
    override fun onAdaptBefore(target: Any, activity: Activity) {
        val size = ScreenUtils.getScreenSize(activity)
        config.setScreenWidth(size[0])
        config.setScreenHeight(size[1])
    }

    override fun onAdaptAfter(target: Any, activity: Activity) {
    }
}
