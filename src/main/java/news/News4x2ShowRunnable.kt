/*
 * Fits the 4x2 news list to the measured content area: it stores the height on the fragment,
 * divides it by a 31 dp row to get a count, then replaces the adapter's items with at most that
 * many and redraws.
 */
package news

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.home.plugins1.news.PluginNews4x2Fragment
import app.util.ui.dpToPx

/**
 * 4×2 新闻资讯展示数量计算 Runnable。
 *
 * 根据内容区高度计算可展示的条数，并以截取后的列表刷新适配器。
 */
class News4x2ShowRunnable(
    private val fragment: PluginNews4x2Fragment,
    private val newsList: List<NewsItem>,
) : Runnable {

    override fun run() {
        // Read at run time, so this must run after layout; before layout the height is 0.
        fragment.contentHeight = fragment.binding.content.height
        LogUtils.d("post contentHeight___" + fragment.contentHeight)
        var showSize = 5

        // 计算失败（如除零）时保留默认条数
        try {
            // Integer division floors, e.g. 200 px over a 62 px row gives 3.
            showSize = fragment.contentHeight / dpToPx(31, fragment.requireActivity())
        } catch (ignore: Throwable) {
        }

        LogUtils.d("News 4x2___showSize__$showSize")

        val items = if (showSize < newsList.size) newsList.subList(0, showSize) else newsList
        fragment.adapter.newsList.clear()
        fragment.adapter.newsList.addAll(items)
        fragment.adapter.notifyDataSetChanged()
    }
}
