/*
 * Runnable that nudges four icons of the portrait lyric fragment. The prev and search icons shift
 * vertically and the list and mode icons shift horizontally, using dp offsets converted to pixels
 * when it runs.
 */
package app.lyric.offset

import app.util.ui.dpToPx
import com.drarotia.launcher.App
import com.drarotia.launcher.service.plugin.builtin.music.impl.port.PortMusicLyricNormalPluginFragment

class PortLyricOffsetRunnable(
    private val fragment: PortMusicLyricNormalPluginFragment,
    private val firstTopOffset: Int,
    private val secondTopOffset: Int,
    private val firstLeftOffset: Int,
    private val secondLeftOffset: Int,
) : Runnable {

    override fun run() {
        val binding = fragment.binding
        // offsetTopAndBottom moves relative to the current position, so running this twice applies
        // each shift twice.
        binding.prevIcon.offsetTopAndBottom(dpToPx(firstTopOffset, App.instance))
        binding.searchIcon.offsetTopAndBottom(dpToPx(secondTopOffset, App.instance))

        binding.listIcon.offsetLeftAndRight(dpToPx(firstLeftOffset, App.instance))
        binding.modeIcon.offsetLeftAndRight(dpToPx(secondLeftOffset, App.instance))
    }
}
