/*
 * Runs one of several UI tasks chosen by kind, reading its two untyped arguments through casts
 * that throw if the caller passed the wrong types. Kind 0 logs and rethrows a fragment policy
 * violation, 1 moves a menu highlight, 2 and 3 restore a pager position and then listen for page
 * changes, and any other kind loads a URL into a WebView.
 */
package app.ui.action

import android.webkit.WebView
import androidx.core.view.get
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.databinding.LayoutFragmentClassifyBinding
import com.drarotia.launcher.main.appstore.port.ClassifyFragment
import com.drarotia.launcher.main.home.HomeTheme2Fragment
import com.drarotia.launcher.main.home.plugin.HomeTheme2PluginContainer
import com.drarotia.launcherv4.R
import app.theme3.LyricIndex
import pluginpage.PluginPagePosition

/**
 * 按 [kind] 执行不同的界面任务
 */
class ActionRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Fragment strict mode's penalty death (the fragment library in use has no strict
                // mode API): the violation is logged and thrown.
                val violation = second as Throwable
                Log.e("FragmentManager", "Policy violation with PENALTY_DEATH in ${first as String}", violation)
                throw violation
            }
            1 -> {
                val binding = first as LayoutFragmentClassifyBinding
                val fragment = second as ClassifyFragment
                // 高亮当前选中的菜单项，并清除上一个选中项的背景
                if (binding.menuContent.childCount > fragment.selectedIndex) {
                    val view = binding.menuContent[fragment.selectedIndex]
                    fragment.selectedView?.setBackgroundDrawable(null)
                    fragment.selectedView = view
                    view.setBackgroundColor(view.resources.getColor(R.color.SF_Color16))
                }
            }
            2 -> {
                val fragment = first as HomeTheme2Fragment
                val pager = second as ViewPager2
                // The page is set without animation before the callback is registered, so this
                // jump is not reported to pageChangeCallback.
                fragment.binding.viewPager.setCurrentItem(LyricIndex.currentPage, false)
                pager.registerOnPageChangeCallback(fragment.pageChangeCallback)
            }
            3 -> {
                val container = first as HomeTheme2PluginContainer
                val pager = second as ViewPager2
                container.binding.viewPager.setCurrentItem(PluginPagePosition.initialPosition, false)
                pager.registerOnPageChangeCallback(container.pageChangeCallback)
            }
            else -> {
                (second as WebView).loadUrl(first as String)
            }
        }
    }

    /**
     * This constructor fixes kind to 4, so run falls through to the else branch and loads url into
     * webView.
     */
    constructor(webView: WebView, url: String) : this(url, webView, 4)

}
