/*
 * A Runnable that moves four edge views by dp amounts converted to pixels with dpToPx, on a target
 * picked by kind. Top and bottom shift vertically and left and right horizontally. Offsets are
 * relative to the current positions, so each run adds to the one before.
 */
package app.lanrivia

import app.util.ui.dpToPx
import com.drarotia.launcher.App
import com.drarotia.launcher.service.lanrivia.FloatPluginPortMusic
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.Theme3LandMusicLyricNormalPluginFragment

class PortThemeLyricOffsetRunnable constructor(
    val target: Any,
    val top: Int, val bottom: Int, val left: Int, val right: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        // A kind of 0 requires target to be a FloatPluginPortMusic, and any other value requires a
        // Theme3LandMusicLyricNormalPluginFragment. A mismatched target throws ClassCastException
        // at the cast.
        when (kind) {
            0 -> {
                (target as FloatPluginPortMusic).apply {
                    binding.lyricTopView.offsetTopAndBottom(top.dpToPx(App.context))
                    binding.lyricBottomView.offsetTopAndBottom(bottom.dpToPx(App.context))
                    binding.lyricLeftView.offsetLeftAndRight(left.dpToPx(App.context))
                    binding.lyricRightView.offsetLeftAndRight(right.dpToPx(App.context))
                }
            }
            else -> {
                (target as Theme3LandMusicLyricNormalPluginFragment).apply {
                    binding.shadowTop.offsetTopAndBottom(top.dpToPx(App.context)) //顶部阴影
                    binding.shadowBottom.offsetTopAndBottom(bottom.dpToPx(App.context)) //底部阴影
                    binding.shadowLeft.offsetLeftAndRight(left.dpToPx(App.context)) //左阴影
                    binding.shadowRight.offsetLeftAndRight(right.dpToPx(App.context)) //右阴影
                }
            }
        }
    }
}
