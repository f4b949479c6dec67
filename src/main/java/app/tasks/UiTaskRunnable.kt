package app.tasks

import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import app.theme3.LyricIndex
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcher.main.home.portrait.PortHomeTheme2Fragment
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX

// Runs one of several deferred UI actions, chosen by kind, on the two captured objects.
class UiTaskRunnable(val first: Any?,
                     val second: Any?,
                     private val kind: Int)
    : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 opens the route string held in second through the router, starting from this
            // web view.
            0 -> (this.first as WebView).run {
              Router.openRouterFromView(this, this@UiTaskRunnable.second as String)
            }
            1 -> (this.first as LinearLayout).run {
                (this@UiTaskRunnable.second as AppStoreItemFragment)
                    .let { it ->
                        if (this.childCount > it.selectedTab) {
                            // The guard above makes sure selectedTab names an existing child; with
                            // 3 children, tabs 0 to 2 are reselected and tab 3 is skipped.
                            val selectedTab = it.selectedTab
                            it.selectTab(it.selectedTab, this[selectedTab])
                        }

                    }

            }
            // Kind 2 jumps the home pager to LyricIndex.position and then registers the fragment's
            // page callback on the ViewPager2 passed as second.
            2 -> (this.first as PortHomeTheme2Fragment).run {
                // The jump runs without smooth scrolling and before the callback below is
                // registered, so this move does not reach that callback.
                this.binding.pager.setCurrentItem(LyricIndex.position, false)
                (this@UiTaskRunnable.second as ViewPager2).registerOnPageChangeCallback(this.pageChangeCallback)
            }
            else -> (this.first as LyricViewX).run {
                // The lyric view takes second as its new label.
                label = this@UiTaskRunnable.second as String
                // Redraws the view so the new label is shown.
                invalidate()
            }

        }
    }

}
