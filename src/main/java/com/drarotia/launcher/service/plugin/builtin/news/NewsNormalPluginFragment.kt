/*
 * Shows a news list panel: it binds the layout, lets the user pick a news source, and shows items
 * from the shared NewsViewModel in a RecyclerView. Choosing a source saves it and requests news
 * again, and the LiveData observer then replaces the adapter contents. The fragment registers with
 * BusUtils in initViews and unregisters in onDestroyView, and a sticky bus event refetches news
 * when connected. The close button posts a dismiss notice on the "plugin" tag, and tapping a row
 * opens its URL through Router.
 */
package com.drarotia.launcher.service.plugin.builtin.news

import com.drarotia.launcher.service.home.HomeThemeService
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.NewsOuterClass.News
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsNormalBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsNormalItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcherv4.R

import app.util.ui.getColor
import app.util.ui.hideInvisible
import app.util.ui.setTintColor
import app.util.ui.showView

import click.ClickGuard

/**
 * 文 件 名: NewsNormalPluginFragment
 * 简    述: 新闻插件
 */
class NewsNormalPluginFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the list and selected source are shared with other fragments of
     * the same activity.
     */
    private val viewModel: NewsViewModel by activityViewModels()
    private lateinit var binding: LayoutFragmentPluginNewsNormalBinding
    private val adapter = NewsAdapter()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_news_normal
    }

    override fun initViews() {
        binding = LayoutFragmentPluginNewsNormalBinding.bind(getRootView2())

        // Paired with the unregister in onDestroyView; because refreshNet is sticky, a previously
        // posted event may be delivered right after registering.
        BusUtils.register(this@NewsNormalPluginFragment)

        // When the current theme is theme_1, this background and close tint replace the layout
        // defaults.
        if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            binding.close.setTintColor(R.color.Gray05)
        }

        binding.apply {
            sourceSelect.update(viewModel.selectedSource()) {
                // 保存
                viewModel.saveSource(it)
                // 刷新
                viewModel.requestNews()
            }

            close.setOnClickListener {
                // ClickGuard drops taps that come too soon after the previous one, so one tap
                // posts one dismiss.
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                BusUtils.post("plugin", PluginNotify.Dismiss)
            }

            content.layoutManager = LinearLayoutManager(context)
            content.adapter = adapter
        }

        // 订阅新闻列表数据变化
        viewModel.newsLiveData.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list ?: arrayListOf())
        }

        // Initial fetch each time the view is created; results arrive through the observer above.
        viewModel.requestNews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        // Skips the fetch when offline, so the current list stays shown.
        if (!NetworkUtils.isConnected()) {
            return
        }
        viewModel.requestNews()
    }

    class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val news = arrayListOf<News>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutFragmentPluginNewsNormalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewsItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as NewsItemViewHolder

            // The listener below captures this item, so a tap opens the URL of the item bound at
            // bind time.
            val news = getItem(position)

            holder.binding.apply {
                // 主题
                if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                    titleText.setTextColor(root.resources.getColor(R.color.Gray05))
                    countText.setTextColor(root.resources.getColor(R.color.Gray03))
                }

                // 数数
                numText.text = (position + 1).toString()
                // Positions 0 to 2 get SF_Color36, later ones SF_Color38; e.g. position 2 shows
                // "3" in SF_Color36 and position 3 shows "4" in SF_Color38.
                numText.setTextColor(
                    getColor(
                        if (position <= 2) R.color.SF_Color36
                        else R.color.SF_Color38,
                        root.context
                    )
                )
                // 标题
                titleText.text = news.title ?: ""
                // 热度
                countText.text = news.views ?: ""
                //角标
                if (news.label.isNullOrEmpty()) {
                    // A null or empty label hides the badge; otherwise it shows the label text.
                    label.hideInvisible()
                } else {
                    label.showView()
                    label.text = news.label ?: ""
                }
                // 交互
                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) {
                        return@setOnClickListener
                    }
                    // Opens the item's URL through the launcher url route, passing it encoded as
                    // the url query parameter.
                    Router.openRouter(
                        it.context,
                        Uri.parse("drarotia://launcher/url").buildUpon()
                            .appendQueryParameter("url", Uri.encode(news.url))
                            .toString()
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return news.size
        }

        fun getItem(position: Int): News {
            return news[position]
        }

        /**
         * Replaces the whole list and redraws every row; an empty list clears the panel.
         */
        fun setItems(items: List<News>) {
            news.clear()
            news.addAll(items)
            notifyDataSetChanged()
        }
    }

    class NewsItemViewHolder(
        val binding: LayoutFragmentPluginNewsNormalItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
