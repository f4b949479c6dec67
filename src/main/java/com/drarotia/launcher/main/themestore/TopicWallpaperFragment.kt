/*
 * Shows a topic's wallpapers. initViews binds the layout and gives the list a locked adapter whose
 * load-more callback asks the view model for more. It observes the wallpaper list to refresh a
 * result count and the adapter, then reads title, description and id from the arguments before the
 * first request.
 */
package com.drarotia.launcher.main.themestore

import androidx.fragment.app.viewModels
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentTopicWallpaperBinding
import com.drarotia.launcher.main.themestore.viewmodel.TopicWallpaperViewModel
import com.drarotia.launcher.main.wallpaper.item.WallpaperItemAdapter
import com.drarotia.launcherv4.R

/**
 * 专题壁纸详情页
 */
class TopicWallpaperFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    internal val viewModel by viewModels<TopicWallpaperViewModel>()

    private val itemAdapter by lazy {
        WallpaperItemAdapter().also { it.isLocked = true }
    }

    lateinit var binding: LayoutFragmentTopicWallpaperBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_topic_wallpaper

    override fun initViews() {
        binding = LayoutFragmentTopicWallpaperBinding.bind(rootView)
        binding.topicRlv.adapter = itemAdapter
        itemAdapter.onLoadMore = { viewModel.request(false) }

        viewModel.wallpaperListLiveData.observe(this) {
            binding.topicSearchNum.text = buildString {
                append("检索到")
                append(it.size)
                append("个内容")
            }
            itemAdapter.updateWallpapers(it, viewModel.hasMore)
        }

        // Without arguments no request is made, so the list stays empty.
        arguments?.run {
            binding.topic.text = getString("keyTopicTitle")
            binding.topicDescription.text = getString("keyTopicDesc")
            // Bundle.getInt gives 0 when the key is missing. It must be set before the request
            // that follows.
            viewModel.categoryId = getInt("keyTopicId")

            viewModel.request(true)
        }
    }
}
