/*
 * Moves four views of the news fragment by the given dp amounts converted to pixels. thirdIcon and
 * eighthIcon shift vertically, while sixthIcon and fifthIcon shift horizontally.
 */
package app.news

import app.util.ui.dpToPx
import com.drarotia.launcher.App
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1NormalPluginFragment

class NewsOffsetRunnable(
    private val f: NewsTheme1NormalPluginFragment,
    private val vitle: Int,
    private val content: Int,
    private val cardImage: Int,
    private val cardText: Int
) : Runnable {

    /**
     * The offset methods add to each view's current position, so running this twice doubles the
     * shift.
     */
    override fun run() {
        with(f.binding) {
            thirdIcon.offsetTopAndBottom(vitle.dpToPx(App.instance))
            // The this@ label picks the constructor's content value, not a content member of the
            // binding receiver.
            eighthIcon.offsetTopAndBottom(this@NewsOffsetRunnable.content.dpToPx(App.instance))
            sixthIcon.offsetLeftAndRight(cardImage.dpToPx(App.instance))
            fifthIcon.offsetLeftAndRight(cardText.dpToPx(App.instance))
        }
    }
}
