/*
 * A Runnable that shifts four edge views by dp amounts converted with dpToPx, on one of two
 * targets picked by kind. Top and bottom move vertically and left and right horizontally. Offsets
 * add to the current view positions, so repeated runs accumulate.
 */
package app.lanrivia

import app.util.ui.dpToPx
import com.drarotia.launcher.App
import com.drarotia.launcher.service.lanrivia.FloatPluginNews
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment

class NewsLandLyricOffsetRunnable constructor(
    val target: Any,
    val top: Int, val bottom: Int, val left: Int, val right: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        // A kind of 0 expects target to be a FloatPluginNews, and any other value expects a
        // LandMusicLyricNormalPluginFragment. A target of the wrong class throws
        // ClassCastException at the cast, so callers must pass kind and target as a matching pair.
        when (kind) {
            0 -> {
                (target as FloatPluginNews).apply {
                    binding.lyricTopView.offsetTopAndBottom(top.dpToPx(App.context))
                    binding.lyricBottomView.offsetTopAndBottom(bottom.dpToPx(App.context))
                    binding.lyricLeftView.offsetLeftAndRight(left.dpToPx(App.context))
                    binding.lyricRightView.offsetLeftAndRight(right.dpToPx(App.context))
                }
            }
            else -> {
                (target as LandMusicLyricNormalPluginFragment).apply {
                    binding.imageView6.offsetTopAndBottom(top.dpToPx(App.context)) //顶部阴影
                    binding.imageView14.offsetTopAndBottom(bottom.dpToPx(App.context)) //底部阴影
                    binding.imageView9.offsetLeftAndRight(left.dpToPx(App.context)) //左阴影
                    binding.imageView8.offsetLeftAndRight(right.dpToPx(App.context)) //右阴影
                }
            }
        }
    }
}
