/*
 * Moves a lyric view to a given line by first marking it as the current line and then scrolling to
 * it, with or without animation.
 */
package app.lyric

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX

class LyricUpdater(val lyricView: LyricViewX, val position: Int, val animate: Boolean) : Runnable {
    override fun run() {
        LyricViewX.updateCurrentLine(lyricView, position)
        lyricView.scrollToLine(position, animate)
    }
}
