/*
 * Shows a 5x3 news widget: a RecyclerView of news rows fed from an activity-scoped NewsViewModel,
 * plus "more" controls. initViews sets up the adapter and sends every row, text and icon click to
 * the inherited pendingCallback. It observes newsLiveData and, for each non-null value, posts a
 * News5x3ShowRunnable built from this fragment and that value on the list. It then saves the
 * TouTiao source and requests news. NewsAdapter renders its news list as numbered rows with rank
 * colors and optional labels.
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
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews5x3Binding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews5x3ItemBinding
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcherv4.R
import news.News5x3ShowRunnable
import app.util.ui.getColor
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView
import click.ClickGuard

class PluginNews5x3Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * Scoped to the activity, so all fragments of that activity that use activityViewModels share
     * this instance and its data.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    /**
     * Inflated lazily with no parent, once per fragment instance, so onCreateView returns the same
     * root each time it is called.
     */
    val binding by lazy {
        LayoutFragmentPluginNews5x3Binding.inflate(layoutInflater, null, false)
    }

    val adapter = NewsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = adapter
        // Must be set before the adapter creates any holders, because each holder copies this
        // callback only at creation.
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
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Posting defers the runnable until the list's already queued work has run; null
                // values are skipped.
                binding.content.post(News5x3ShowRunnable(this, it))
            }
        }
        // The source is saved before news is requested.
        viewModel.saveSource(NewsSource.TouTiao)
        viewModel.requestNews()
    }

    class NewsItemViewHolder(val binding: LayoutFragmentPluginNews5x3ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var onClick: (() -> Unit)? = null
    }

    class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var onItemClick: (() -> Unit)? = null
        val news = arrayListOf<NewsOuterClass.News>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NewsItemViewHolder(
                LayoutFragmentPluginNews5x3ItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ).also {
                // Copied once here, so a later change to onItemClick does not reach holders that
                // already exist.
                it.onClick = onItemClick
            }

        override fun getItemCount(): Int = news.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NewsItemViewHolder).run {
                val item = news[position]
                val lastPos = news.size - 1
                // Only the last row drops its divider; with three items, position 2 hides it and
                // positions 0 and 1 show it.
                if (position == lastPos) binding.dividerLine.hideGone()
                else binding.dividerLine.showView()
                binding.titleText.setTextColor(binding.root.resources.getColor(R.color.Dark01))
                binding.countText.setTextColor(binding.root.resources.getColor(R.color.Dark01_60))
                binding.numText.text = (position + 1).toString()
                // Positions 0 to 2, shown as 1 to 3, use SF_Color36; from number 4 on, rows use
                // SF_Color38.
                binding.numText.setTextColor(
                    getColor(
                        if (position <= 2) R.color.SF_Color36
                        else R.color.SF_Color38,
                        binding.root.context
                    )
                )
                binding.titleText.text = item.title ?: ""
                binding.countText.text = item.views ?: ""
                val label = item.label
                // Hidden as invisible rather than gone, so a row without a label keeps the label's
                // space.
                if (label.isNullOrEmpty()) binding.label.hideInvisible()
                else binding.label.run {
                    showView()
                    text = label ?: ""
                }
                // A tap is ignored when ClickGuard reports a fast click.
                binding.root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    onClick?.invoke()
                }
            }
        }

    }
}
