package home.listeners

import android.widget.RadioGroup
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcherv4.R

/**
 * Lyric size choice of the floating music window: the normal button is size 1, the large one
 * size 2. The size is saved and every lyric view observing it follows.
 */
class FontCheckedListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radioMo -> LyricSizeService.instance.saveSize(1)
            R.id.radioDa -> LyricSizeService.instance.saveSize(2)
        }
    }
}
