/*
 * Dispatches one deferred task from two untyped captured values, with kind choosing how to cast
 * and use them. It can forward a window-layout value to its consumer, load a URL into a web view,
 * restore a home pager position, reveal a music widget's action group, or reload a lyric view.
 */
package androidx.window.embedding

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import app.theme3.ThemeUtils
import app.util.ui.showView
import com.drarotia.launcher.databinding.LayoutFloatPluginMusicBinding
import com.drarotia.launcher.main.home.HomeTheme4Fragment
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX

/**
 * Runs one of several deferred actions on two captured values, chosen by [kind].
 */
class f_2(val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Each branch casts first and second to fixed types, so a kind paired with the wrong
        // values throws ClassCastException when run.
        when (kind) {
            // Kinds 0 and 1 hand a window-library callback its new value. The library's wrappers
            // around the callback are internal, so the callback itself is what is captured.
            0 -> @Suppress("UNCHECKED_CAST") (first as Consumer<List<*>>).accept(second as List<*>)
            1 -> @Suppress("UNCHECKED_CAST") (first as Consumer<WindowLayoutInfo>).accept(second as WindowLayoutInfo)
            2 -> {
                val webView = first as WebView
                val url = second as String
                webView.loadUrl(url)
            }
            3 -> {
                val host = first as HomeTheme4Fragment
                val innerPager = second as ViewPager2
                val binding = host.binding
                // The outer pager jumps to ThemeUtils.counter without animation before the inner
                // pager starts reporting page changes to the host's callback.
                binding.viewPager.setCurrentItem(ThemeUtils.counter, false)
                innerPager.registerOnPageChangeCallback(host.pageChangeCallback)
            }
            4 -> {
                val binding = first as LayoutFloatPluginMusicBinding
                val host = second as FloatPluginMusic
                val group = binding.actionGroup
                showView(group)
            }
            else -> {
                // Every kind other than 0 to 4 lands here, so an unexpected kind is treated as a
                // lyric reload.
                val lyricView = first as LyricViewX
                val lyrics = second as List<*>
                lyricView.reset()
                lyricView.loadLyric(lyrics)
            }
        }
    }
}
