/*
 * Shows a ranked news list in a home-screen plugin panel and skins it when the current theme is a
 * Theme1Bean. initViews binds the layout, picks skin images and offsets from the landscape or
 * portrait bean, and wires the source selector and close button. It then observes the
 * activity-scoped NewsViewModel, whose newsLiveData replaces the adapter's rows, and asks for
 * news. The adapter numbers each row, colours the top three differently and opens the item's url
 * through Router. Posting ACTION_HIDE_NEWS_PLUGIN through BusUtils closes the fragment.
 */
package com.drarotia.launcher.service.plugin.builtin.news.theme1

import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsNormalItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsTheme1NormalBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcherv4.R
import app.news.NewsBackgroundTarget
import app.news.NewsCardBackgroundTarget
import app.news.NewsOffsetRunnable
import app.util.ui.getColor
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.setTintColor
import app.util.ui.showView
import click.ClickGuard

class NewsTheme1NormalPluginFragment : BaseFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Scoped to the activity, so the selected source and the news list are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    private val viewModel: NewsViewModel by activityViewModels()
    /**
     * The fragment fills the adapter's items directly from the LiveData observer, so all changes
     * to the list happen on the main thread.
     */
    private val adapter: NewsItemAdapter = NewsItemAdapter()

    /**
     * Set in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPluginNewsTheme1NormalBinding

    override fun initViews() {
        // bind needs rootView to already be the view inflated from the layout named in
        // getLayoutId.
        binding = LayoutFragmentPluginNewsTheme1NormalBinding.bind(rootView)
        binding.root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
        setTintColor(binding.close, R.color.Gray05)
        // Only a Theme1Bean skin is applied; any other theme keeps the default background and
        // close tint set above.
        SkinService.instance.currentThemeBean.let {
            if (it is Theme1Bean) {
                // Any Throwable in skinning is swallowed, so a broken skin leaves the views as far
                // as they got, and the source selector, close button and list are still set up
                // below.
                try {
                    //插件音乐图片
                    val skinPluginMusicBgPath = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic?.bg
                    } else {
                        it.portBean?.pluginMusic?.bg
                    }
                    val skinPluginMusicFgPath = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic?.fg
                    } else {
                        it.portBean?.pluginMusic?.fg
                    }
                    val skinPluginMusicPluginMap1 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.left_up
                    } else {
                        it.portBean?.pluginMap?.left_up
                    }
                    val skinPluginMusicPluginMap2 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.left_down
                    } else {
                        it.portBean?.pluginMap?.left_down
                    }
                    val skinPluginMusicPluginMap3 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.left_middle
                    } else {
                        it.portBean?.pluginMap?.left_middle
                    }
                    val skinPluginMusicPluginMap4 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.right_up
                    } else {
                        it.portBean?.pluginMap?.right_up
                    }
                    val skinPluginMusicPluginMap5 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.right_down
                    } else {
                        it.portBean?.pluginMap?.right_down
                    }
                    val skinPluginMusicPluginMap6 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.right_middle
                    } else {
                        it.portBean?.pluginMap?.right_middle
                    }
                    val skinPluginMusicPluginMap7 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.middle_up
                    } else {
                        it.portBean?.pluginMap?.middle_up
                    }
                    val skinPluginMusicPluginMap8 = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMap?.middle_down
                    } else {
                        it.portBean?.pluginMap?.middle_down
                    }
                    // The four offsets fall back to 0 when the bean or field is absent, so
                    // NewsOffsetRunnable always receives numbers.
                    val skinPluginMusicLeftMiddleOffset = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic?.left_middle_offset ?: 0
                    } else {
                        it.portBean?.pluginMusic?.left_middle_offset ?: 0
                    }
                    val skinPluginMusicRightMiddleOffset = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic?.right_middle_offset ?: 0
                    } else {
                        it.portBean?.pluginMusic?.right_middle_offset ?: 0
                    }
                    val skinPluginMusicMiddleUpOffset = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic?.middle_up_offset ?: 0
                    } else {
                        it.portBean?.pluginMusic?.middle_up_offset ?: 0
                    }
                    val skinPluginMusicMiddleDownOffset = if (ScreenUtils.isLandscape()) {
                        it.landBean?.pluginMusic?.middle_down_offset ?: 0
                    } else {
                        it.portBean?.pluginMusic?.middle_down_offset ?: 0
                    }
                    // An image is loaded only when its path points at an existing file; otherwise
                    // the view keeps the image from the layout.
                    if (FileUtils.isFile(skinPluginMusicPluginMap1)) {
                        binding.leftUp.loadImageWithDefaults(skinPluginMusicPluginMap1)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap2)) {
                        binding.leftDown.loadImageWithDefaults(skinPluginMusicPluginMap2)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap3)) {
                        binding.leftMiddle.loadImageWithDefaults(skinPluginMusicPluginMap3)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap4)) {
                        binding.rightUp.loadImageWithDefaults(skinPluginMusicPluginMap4)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap5)) {
                        binding.rightDown.loadImageWithDefaults(skinPluginMusicPluginMap5)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap6)) {
                        binding.rightMiddle.loadImageWithDefaults(skinPluginMusicPluginMap6)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap7)) {
                        binding.middleUp.loadImageWithDefaults(skinPluginMusicPluginMap7)
                    }
                    if (FileUtils.isFile(skinPluginMusicPluginMap8)) {
                        binding.middleDown.loadImageWithDefaults(skinPluginMusicPluginMap8)
                    }
                    // Posting runs the offset step later on the main thread, after initViews has
                    // returned, rather than inline.
                    binding.root.post(
                        NewsOffsetRunnable(
                            this,
                            skinPluginMusicLeftMiddleOffset,
                            skinPluginMusicRightMiddleOffset,
                            skinPluginMusicMiddleUpOffset,
                            skinPluginMusicMiddleDownOffset
                        )
                    )
                    // Glide is started with App.instance, so these loads follow the application's
                    // lifecycle rather than this fragment's.
                    skinPluginMusicBgPath?.let { bg ->
                        if (FileUtils.isFile(bg)) {
                            Glide.with(App.instance).load(bg)
                                .into(NewsBackgroundTarget(this))
                        }
                    }
                    skinPluginMusicFgPath?.let { fg ->
                        if (FileUtils.isFile(fg)) {
                            Glide.with(App.instance).load(fg)
                                .into(NewsCardBackgroundTarget(this))
                        }
                    }
                } catch (_: Throwable) {

                }
            }
        }
        // The chosen source is saved before requestNews is called, then a new fetch is started.
        binding.sourceSelect.update(viewModel.selectedSource()) { source ->
            viewModel.saveSource(source)
            viewModel.requestNews()
        }
        binding.close.setOnClickListener {
            // Repeated taps within ClickGuard's window are ignored so the preference is not
            // toggled twice.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Toggle the plugin shown on the home screen between news and dismissed
            val value = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            // A missing key reads as "plugin_dismiss" and becomes "plugin_news"; "plugin_music"
            // also becomes "plugin_news"; "plugin_news" becomes "plugin_dismiss"; any other value
            // is stored back unchanged.
            val newValue = when (value) {
                "plugin_dismiss" -> "plugin_news"
                "plugin_music" -> "plugin_news"
                "plugin_news" -> "plugin_dismiss"
                else -> value
            }
            SPUtils.getInstance().put("key_select_plugin_SHOW", newValue)
            // Subscribers to this tag react to the new value; this listener does not close the
            // fragment itself.
            BusUtils.post("key_update_plugin_show_state")
        }
        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = adapter
        // Tied to the view lifecycle, so updates stop when the view is destroyed. A null list
        // clears the rows, and the whole list is rebound on each change.
        viewModel.newsLiveData.observe(viewLifecycleOwner) { news ->
            adapter.items.clear()
            adapter.items.addAll(news ?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
        // A fetch is started every time initViews runs, whether or not news is already held by the
        // shared view model.
        viewModel.requestNews()
    }

    /**
     * The annotation subscribes this method to the ACTION_HIDE_NEWS_PLUGIN tag, so a post with
     * that tag closes a registered instance.
     */
    @BusUtils.Bus(tag = "ACTION_HIDE_NEWS_PLUGIN")
    override fun closeFragment() = super.closeFragment()

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_news_theme1_normal
    }

    /**
     * Holds the row binding so onBindViewHolder can reach the row's views without lookups.
     */
    private class NewsItemViewHolder(val binding: LayoutFragmentPluginNewsNormalItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NewsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = arrayListOf<NewsOuterClass.News>()

        /**
         * Every row uses the same layout, attached to the parent only by the RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutFragmentPluginNewsNormalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NewsItemViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // position indexes items directly, so items must match the count last reported through
            // notifyDataSetChanged.
            val item = items[position]
            with((holder as NewsItemViewHolder).binding) {
                titleText.setTextColor(root.resources.getColor(R.color.Gray05))
                countText.setTextColor(root.resources.getColor(R.color.Gray03))
                // Ranks are 1-based: position 0 shows "1".
                numText.text = (position + 1).toString()
                // Positions 0 to 2, ranks 1 to 3, get SF_Color36; every later row gets SF_Color38.
                numText.setTextColor(
                    getColor(
                        if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38,
                        root.context
                    )
                )
                // Null title or view count shows as empty text rather than "null".
                titleText.text = item.title ?: ""
                countText.text = item.views ?: ""
                // The label is hidden when null or empty and shown with its text otherwise;
                // because rows are recycled, both branches must set visibility.
                if (item.label.isNullOrEmpty()) {
                    label.hideInvisible()
                } else {
                    label.showView()
                    label.text = item.label ?: ""
                }
                // The listener is replaced on every bind so a recycled row opens its current item,
                // not the one it showed before.
                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    val url = Uri.parse("drarotia://launcher/url")
                        .buildUpon()
                        .appendQueryParameter("url", Uri.encode(item.url))
                        .toString()
                    Router.openRouter(root.context, url)
                }
                // The font is chosen per bind from the current orientation's bean; a null typeface
                // gives the TextViews the default font, and any error leaves the previous
                // typeface.
                SkinService.instance.currentThemeBean.let {
                    if (it is Theme1Bean) {
                        try {
                            val typeface: Typeface? =
                                if (ScreenUtils.isLandscape()) it.landBean?.fontTypeface else it.portBean?.fontTypeface
                            titleText.typeface = typeface
                            countText.typeface = typeface
                        } catch (_: Throwable) {

                        }
                    }
                }

            }
        }

    }
}
