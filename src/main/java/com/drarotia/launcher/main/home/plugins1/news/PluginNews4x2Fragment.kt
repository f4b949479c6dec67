/*
 * Shows a ranked news list in a home tile. initViews attaches a LinearLayoutManager and a
 * NewsAdapter to the content RecyclerView, selects the TouTiao source in the activity-scoped
 * NewsViewModel and then requests news. Each non-null value from newsLiveData is posted to the
 * list's message queue as a News4x2ShowRunnable that is given this fragment, rather than being
 * applied at once. A tap on any row, on tvMore or on ivMore invokes pendingCallback if it is set.
 */
package com.drarotia.launcher.main.home.plugins1.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews4x2Binding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews5x3ItemBinding
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcherv4.R
import news.News4x2ShowRunnable
import app.util.ui.getColor
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView
import click.ClickGuard

class PluginNews4x2Fragment : BaseFragment() {

    private val newsViewModel by activityViewModels<NewsViewModel>()
    val adapter = NewsAdapter()
    private var count = 100

    /** Height of the news list in px, measured once the list is laid out. */
    var contentHeight = 0

    val binding by lazy {
        LayoutFragmentPluginNews4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = adapter
        // Holders copy onItemClick when they are created, so it must be set before the list
        // creates its first rows; rows created earlier would keep null.
        adapter.onItemClick = {
            pendingCallback?.invoke()
        }

        binding.tvMore.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }
        binding.ivMore.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a null value
        // posts nothing.
        newsViewModel.newsLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.content.post(News4x2ShowRunnable(this, it))
            }
        }

        newsViewModel.saveSource(NewsSource.TouTiao)
        newsViewModel.requestNews()
    }

    class NewsItemViewHolder(val binding: LayoutFragmentPluginNews5x3ItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var onClick: (() -> Unit)? = null
    }

    class NewsAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {

        /**
         * Bind and count read this list directly, so any code that changes it must notify the
         * adapter afterwards.
         */
        val newsList = ArrayList<NewsOuterClass.News>()
        var onItemClick: (() -> Unit)? = null

        override fun getItemCount(): Int = newsList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val itemBinding = LayoutFragmentPluginNews5x3ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = NewsItemViewHolder(itemBinding)
            // Later changes to onItemClick do not reach holders that already exist.
            holder.onClick = onItemClick
            return holder
        }

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val data = newsList[position]
            // For example, with 5 items only position 4 counts as last and hides its divider.
            val isLast = position == (itemCount - 1)

            with(holder.binding) {
                if (isLast) {
                    dividerLine.hideGone()
                } else {
                    dividerLine.showView()
                }

                titleText.setTextColor(root.resources.getColor(R.color.Dark01))
                countText.setTextColor(root.resources.getColor(R.color.Dark01_60))
                numText.text = (position + 1).toString()
                // Positions 0 to 2, shown as 1 to 3, use SF_Color36; every later row uses
                // SF_Color38.
                numText.setTextColor(
                    getColor(
                        if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38,
                        root.context
                    )
                )
                titleText.text = data.title ?: ""
                countText.text = data.views ?: ""

                // A null or empty label makes the view invisible, so it still takes up space;
                // otherwise the view is shown with the label text.
                data.label.takeIf { !it.isNullOrEmpty() }?.let {
                    label.showView()
                    label.text = data.label ?: ""
                } ?: label.hideInvisible()

                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    holder.onClick?.invoke()
                }
            }
        }

    }

}
