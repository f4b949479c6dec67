/*
 * Fits the 5x3 news list to the content height by dividing it by a 31 dp row, then replaces the
 * adapter's items with at most that many and refreshes.
 */
package news

import com.drarotia.launcher.main.home.plugins1.news.PluginNews5x3Fragment
import app.util.ui.dpToPx

/**
 * 5×3 新闻资讯展示数量计算 Runnable。
 *
 * 根据内容区高度计算可展示的条数，并以截取后的列表刷新适配器。
 */
class News5x3ShowRunnable(
    private val fragment: PluginNews5x3Fragment,
    private val newsList: List<NewsItem>,
) : Runnable {

    override fun run() {
        val contentHeight = fragment.binding.content.height
        var showSize = 5

        // 计算失败（如除零）时保留默认条数
        try {
            showSize = contentHeight / dpToPx(31, fragment.requireActivity())
        } catch (ignore: Throwable) {
        }

        // A height of 0 gives showSize 0 and an empty list, while a list shorter than showSize is
        // shown whole.
        val items = if (showSize < newsList.size) newsList.subList(0, showSize) else newsList
        fragment.adapter.news.clear()
        fragment.adapter.news.addAll(items)
        fragment.adapter.notifyDataSetChanged()
    }
}
