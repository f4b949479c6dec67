/*
 * Builds the wallpaper tab from three parts: a filter entry that opens the wallpaper filter page,
 * a topic list filled from the network, and a child WallpaperCenterFragment hosted in the
 * wallpaper_center container. initViews binds the views, wires the filter entry and adds the child
 * fragment once. It then calls updateViewBindData to fetch the topics.
 */
package com.drarotia.launcher.main.themestore

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import app.network.NetworkClients
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabWallpaperBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import api.ThemeApi
import click.ClickGuard
import result.toast.unwrapOrShowDefaultError
import kotlinx.coroutines.launch

/**
 * 壁纸主页
 */
class TabWallpaperFragment : BaseFragment() {

    /**
     * 视图绑定
     */
    private lateinit var binding: LayoutFragmentThemeTabWallpaperBinding

    /**
     * 初始化布局
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_tab_wallpaper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate___")
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("onPause___")
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        binding = LayoutFragmentThemeTabWallpaperBinding.bind(getRootView())
        // 壁纸筛选入口：横屏与竖屏使用不同的背景
        binding.wallpaperFilterWrap.run {
            val bgResId = if (ScreenUtils.isLandscape()) R.drawable.bg_wallpaper_filter_theme_center else R.drawable.bg_port_loop
            setBackgroundDrawable(AppCompatResources.getDrawable(context, bgResId))
            setOnClickListener {
                // Taps that ClickGuard judges too fast are dropped, so repeated taps do not open
                // the filter page several times.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToId(this@TabWallpaperFragment.context, R.id.wallpaperFilterFragment, null)
            }
        }
        // the wallpaper center's list lies under the topics: WallpaperCenterFragment reloads this tab's topics
        // and takes the filter's choice
        if (childFragmentManager.findFragmentById(R.id.wallpaper_center) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.wallpaper_center, com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment()).commit()
        }
        updateViewBindData()
    }

    /**
     * 涉及数据的绑定
     * ① 网络数据网络请求
     * ② 数据绑定更新页面
     */
    fun updateViewBindData() {
        lifecycleScope.launch {

            val topicReply = NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).getTopicList(2)
            // ------------------------------------------------  Topic Item Adapter >>
            topicReply.unwrapOrShowDefaultError()?.listList?.also {
                // 设置适配器
                binding.topicsRlv.adapter = TopicItemAdapter(it)
            }
        }
    }
}
