/*
 * A floating news panel that, when attached to a window, skins itself from the current theme,
 * wires a news-source selector and a close toggle, then fetches headlines for the stored source.
 * Fetches run on CommonScope and publish the list through newsLiveData on the main thread.
 * switchObserver watches that LiveData from attach until detach. The chosen source and the panel's
 * show state both live in SPUtils preferences, so they persist across recreation. NewsAdapter
 * renders each News as a numbered row that opens its url through Router when tapped.
 */
package com.drarotia.launcher.service.lanrivia

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.lanrivia.NewsBackdropTarget
import app.lanrivia.NewsCoverTarget
import app.lanrivia.NewsLandLyricOffsetRunnable
import app.ui.observer2.SwitchObserver
import app.util.ui.getColor
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView
import api.ToolsApi
import app.network.NetworkClients.RetrofitFactory
import app.theme3.getResultValue

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.NewsOuterClass.News
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFloatPluginNewsBinding
import com.drarotia.launcher.databinding.LayoutFloatPluginNewsNormalItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcherv4.R

import click.ClickGuard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatPluginNews(context: FragmentActivity) : ConstraintLayout(context) {
    /**
     * Read-only view of the fetched list for outside observers; within this class only request()
     * writes the backing LiveData.
     */
    val news: LiveData<List<News>> get() = newsOutput

    /**
     * Preference key holding the chosen NewsSource's source string.
     */
    val newsSourceKey = "plugin_news_source"

    private val newsLiveData = MutableLiveData<List<News>>()
    private val newsOutput: LiveData<List<News>> = newsLiveData
    private val switchObserver = SwitchObserver(this, 5)

    val binding: LayoutFloatPluginNewsBinding = LayoutFloatPluginNewsBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter: NewsAdapter = NewsAdapter()

    /** The list adapter; the news observer replaces its items. */
    val newsAdapter: NewsAdapter
        get() = adapter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so bus events reach this view only while
        // it is attached.
        BusUtils.register(this)

        val homeTheme = HomeThemeService.instance
        // theme_1 gets the full-top background; every other theme name falls back to the dark
        // float background.
        if (homeTheme.getThemeName() == "theme_1") {
            binding.bg.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg)
        } else {
            binding.bg.setBackgroundResource(R.drawable.shape_float_plugin_dark_bg)
        }

        val skinService = SkinService.instance
        val themeBean = skinService.currentThemeBean
        if (themeBean is Theme1Bean) {
            // runCatching swallows any exception here, so a broken skin leaves the remaining
            // decoration undone but still lets the listeners and the fetch below be set up.
            kotlin.runCatching {
                val isLandMode = ScreenUtils.isLandscape()
                // Landscape reads the landBean section and portrait the portBean one; pluginMusic
                // supplies bg, fg and the offsets, while pluginMap supplies the eight edge images.
                val landPlugin = if (isLandMode) themeBean.landBean?.pluginMusic else themeBean.portBean?.pluginMusic
                val landNf = if (isLandMode) themeBean.landBean?.pluginMap else themeBean.portBean?.pluginMap
                val bgURL = landPlugin?.bg
                val fgURL = landPlugin?.fg
                val middleLeftURL = landNf?.left_up
                val bottomLeftURL = landNf?.left_down
                val centerLeftURL = landNf?.left_middle
                val middleRightURL = landNf?.right_up
                val bottomRightURL = landNf?.right_down
                val centerRightURL = landNf?.right_middle
                val middleTopURL = landNf?.middle_up
                val bottomTopURL = landNf?.middle_down
                // Missing offsets default to 0; for example, a null pluginMusic passes 0, 0, 0, 0
                // to the runnable below.
                val centerLeftOffset = landPlugin?.left_middle_offset ?: 0
                val centerRightOffset = landPlugin?.right_middle_offset ?: 0
                val lineOffset = landPlugin?.middle_up_offset ?: 0
                val statusOffset = landPlugin?.middle_down_offset ?: 0
                // Each edge image is loaded only when its path names an existing file, so a null
                // or absent path keeps the layout's own drawable.
                if (FileUtils.isFile(middleLeftURL)) {
                    binding.leftUp.loadImageWithDefaults(middleLeftURL)
                }
                if (FileUtils.isFile(bottomLeftURL)) {
                    binding.leftDown.loadImageWithDefaults(bottomLeftURL)
                }
                if (FileUtils.isFile(centerLeftURL)) {
                    binding.leftMiddle.loadImageWithDefaults(centerLeftURL)
                }
                if (FileUtils.isFile(middleRightURL)) {
                    binding.rightUp.loadImageWithDefaults(middleRightURL)
                }
                if (FileUtils.isFile(bottomRightURL)) {
                    binding.rightDown.loadImageWithDefaults(bottomRightURL)
                }
                if (FileUtils.isFile(centerRightURL)) {
                    binding.rightMiddle.loadImageWithDefaults(centerRightURL)
                }
                if (FileUtils.isFile(middleTopURL)) {
                    binding.middleUp.loadImageWithDefaults(middleTopURL)
                }
                if (FileUtils.isFile(bottomTopURL)) {
                    binding.middleDown.loadImageWithDefaults(bottomTopURL)
                }
                // Posted rather than run directly, so it executes on a later turn of the main
                // looper, after this attach call has returned.
                binding.root.post(NewsLandLyricOffsetRunnable(this, centerLeftOffset, centerRightOffset, lineOffset, statusOffset, 0))
                if (FileUtils.isFile(bgURL)) {
                    Glide.with(App.instance).load(bgURL).into(NewsCoverTarget(this))
                }
                if (FileUtils.isFile(fgURL)) {
                    Glide.with(App.instance).load(fgURL).into(NewsBackdropTarget(this))
                }
            }
        }

        // Starts from the stored source. The callback persists a new choice before refetching
        // because request() reads the source back from preferences.
        binding.sourceSelect.update(getCurSource()) {
            setCurSource(it)
            CommonScope.scope().launch {
                request()
            }
        }

        binding.close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Dismissed and music both switch to news; news switches back to dismissed.
            val currentSetting = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            // Any other stored value is written back unchanged, yet the update event is still
            // posted.
            val newState = when (currentSetting) {
                "plugin_dismiss" -> "plugin_news"
                "plugin_news" -> "plugin_dismiss"
                "plugin_music" -> "plugin_news"
                else -> currentSetting
            }
            SPUtils.getInstance().put("key_select_plugin_SHOW", newState)
            BusUtils.post("key_update_plugin_show_state")
        }

        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = adapter
        // observeForever has no lifecycle owner, so only the removal in onDetachedFromWindow stops
        // it; attaching again adds it back.
        newsOutput.observeForever(switchObserver)

        // Runs on every attach, so re-attaching the panel reloads the list.
        CommonScope.scope().launch {
            request()
        }
    }

    private fun getCurSource(): NewsSource {
        val str = SPUtils.getInstance().getString(newsSourceKey, NewsSource.Weibo.source)
        // An unknown or stale stored string falls back to Weibo instead of failing.
        return NewsSource.values().find { it.source == str } ?: NewsSource.Weibo
    }

    private fun setCurSource(source: NewsSource) {
        SPUtils.getInstance().put(newsSourceKey, source.source)
    }

    private suspend fun request() {
        val api = RetrofitFactory.createPlainService(ToolsApi::class.java)
        // If getResultValue yields null, the LiveData receives null rather than an empty list.
        val result = api.getNews(getCurSource().source).getResultValue()
        // LiveData.value may only be set on the main thread, so the write switches there from
        // whatever dispatcher the caller runs on.
        withContext(Dispatchers.Main) {
            newsLiveData.value = result?.newsList
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        newsOutput.removeObserver(switchObserver)
    }

    class NewsItemViewHolder(val binding: LayoutFloatPluginNewsNormalItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NewsAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {

        /**
         * Backing list for count and bind. The adapter never changes it itself, so whoever fills
         * it must also notify the adapter.
         */
        val items = arrayListOf<News>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LayoutFloatPluginNewsNormalItemBinding.inflate(inflater, parent, false)
            val homeTheme = HomeThemeService.instance
            // The force-enable state is fixed per holder when it is created, not on each bind:
            // theme_2 turns it on for title and count, and any other theme turns it off.
            if (homeTheme.getThemeName() == "theme_2") {
                binding.title.setForceEnable(true)
                binding.count.setForceEnable(true)
            } else {
                binding.title.setForceEnable(false)
                binding.count.setForceEnable(false)
            }
            return NewsItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.let { binding ->
                binding.title.setTextColor(binding.root.resources.getColor(R.color.Gray05))
                binding.count.setTextColor(binding.root.resources.getColor(R.color.Gray03))
                binding.num.text = (position + 1).toString()
                // Positions 0 to 2 show the numbers 1 to 3 in SF_Color36. Position 3 shows 4 in
                // SF_Color38, and so on.
                binding.num.setTextColor(getColor(if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38, binding.root.context))
                binding.title.text = item.title ?: ""
                binding.count.text = item.views ?: ""
                val label = item.label
                // Both branches set visibility because a recycled holder may still show the
                // previous row's label.
                if (label.isNullOrEmpty()) {
                    binding.label.hideInvisible()
                } else {
                    binding.label.showView()
                    binding.label.text = label
                }
                binding.root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // The item captured at this bind is wrapped as the url parameter of the
                    // launcher route, so each row opens its own link.
                    val url = Uri.parse("drarotia://launcher/url").buildUpon().appendQueryParameter("url", Uri.encode(item.url)).toString()
                    Router.openRouter(it.context, url)
                }
                val skinService = SkinService.instance
                val themeBean = skinService.currentThemeBean
                if (themeBean is Theme1Bean) {
                    // Typeface errors are swallowed so a bad skin font never stops binding.
                    // Landscape uses landBean's font and portrait uses portBean's.
                    kotlin.runCatching {
                        val isLandMode = ScreenUtils.isLandscape()
                        val font = if (isLandMode) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
                        binding.title.typeface = font
                        binding.count.typeface = font
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
