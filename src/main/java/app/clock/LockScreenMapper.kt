/*
 * Turns theme lock screen usage records into display items in input order. Ids 1, 2 and 3 each map
 * to a fixed type key, label and drawable, with the record's id and use count copied over, and
 * records with any other id are dropped.
 */
package app.clock

import com.sf.base.Theme
import com.drarotia.launcherv4.R

public object LockScreenMapper {
    fun toLockScreenItems(list: List<Theme.LockScreenUse>): ArrayList<LockScreenItem> {
        val lockAppearances = ArrayList<LockScreenItem>()
        for (lockScreenUse in list) {
            // For example, records with ids 3, 7 and 1 give two items, for 3 then 1, because id 7
            // reaches the else branch and its continue skips the add.
            val lockAppearance = when (lockScreenUse.id) {
                1 -> LockScreenItem(
                    "themeLockScreen1",
                    lockScreenUse.id,
                    "时钟+日历",
                    lockScreenUse.useCount,
                    R.drawable.ic_theme1_lock_screen
                )
                2 -> LockScreenItem(
                    "themeLockScreen2",
                    lockScreenUse.id,
                    "外星太空",
                    lockScreenUse.useCount,
                    R.drawable.ic_theme2_lock_screen
                )
                3 -> LockScreenItem(
                    "themeLockScreen3",
                    lockScreenUse.id,
                    "壁纸锁屏",
                    lockScreenUse.useCount,
                    R.drawable.wallpaper_default_bg
                )
                else -> continue
            }
            lockAppearances.add(lockAppearance)
        }
        return lockAppearances
    }
}
