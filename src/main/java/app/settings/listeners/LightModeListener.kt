/*
 * On any selection change, ignores the checked id and passes the stored light_mode integer, 0 when
 * unset, to the view.
 */
package app.settings.listeners

import android.widget.RadioGroup
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.settings.widget.SettingLightView

class LightModeListener(val view: SettingLightView): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        view.updateMode(SPUtils.getInstance().getInt("light_mode", 0))
    }
}
