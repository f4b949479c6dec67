/*
 * A Runnable that shifts the music plugin's four lyric edge views by dp values converted to pixels
 * with dpToPx. Top and bottom move vertically and left and right move horizontally. Each offset
 * adds to the view's current position, so running it twice doubles the shift.
 */
package app.lanrivia

import app.util.ui.dpToPx
import com.drarotia.launcher.App
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic

class MusicLyricOffsetRunnable constructor(val music: FloatPluginMusic, val top: Int, val bottom: Int, val left: Int, val right: Int) : Runnable {
    override fun run() {
        music.binding.lyricTopView.offsetTopAndBottom(top.dpToPx(App.context))
        music.binding.lyricBottomView.offsetTopAndBottom(bottom.dpToPx(App.context))
        music.binding.lyricLeftView.offsetLeftAndRight(left.dpToPx(App.context))
        music.binding.lyricRightView.offsetLeftAndRight(right.dpToPx(App.context))
    }
}
