/*
 * A dialog lets the user choose which app serves as the music source or as a navigation map
 * source, with the mode taken from the "key_type" argument. initViews binds the layout and sets
 * the title and any mode-specific tabs. It builds an AppListAdapter whose tap callback writes the
 * chosen package into the matching manager and closes the dialog, then observes the view model's
 * list and requests it for the mode. Taps on entries that are not installed, or whose label
 * differs from the installed app, go to PluginAppDownloadManager instead of the callback. The
 * fragment joins BusUtils in initViews and leaves in onDestroyView; in between, bus events either
 * close it or rebind the list when a listed package is added or removed.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.dialog

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.util.isPackageInstalled
import click.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginAppSelectBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginAppSelectItemBinding
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PupMapManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcherv4.R
import app.geo.ClickTimestamp
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadResourceId
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

class PluginAppSelectFragment : BaseDialogFragment(){

    /**
     * Scoped to this fragment by viewModels, so the loaded lists are kept for as long as the
     * fragment is.
     */
    private val viewModel by viewModels<PluginAppSelectViewModel>()
    private lateinit var type: String
    private lateinit var binding: LayoutFragmentPluginAppSelectBinding
    private lateinit var mAdapter: AppListAdapter
    /**
     * Created only in the "navigation_pip" mode, where it feeds content1 with map apps; it stays
     * null in every other mode.
     */
    private var mapAdapter:AppListAdapter? = null
    /**
     * Holds the latest list from viewModel.appList so the package bus handlers can push it to
     * mAdapter again without reloading.
     */
    private val apps = ArrayList<LocalAppInfo>()

    companion object{
        private const val UNSET = 0
    }
    override fun getLayoutId(): Int =
        R.layout.layout_fragment_plugin_app_select

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initViews() {
        ClickTimestamp.enabled = true
        binding = LayoutFragmentPluginAppSelectBinding.bind(rootView)

        // Must stay paired with the unregister in onDestroyView; while registered, the
        // @BusUtils.Bus methods below are called for their tags.
        BusUtils.register(this)
        HomeThemeService.instance.getThemeName()
        // A tap on the backdrop closes the dialog; ClickGuard drops repeated taps that come too
        // fast.
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        // With no argument the null is turned into the text "null", which matches no branch, so
        // only the default title and list setup run.
        type = arguments?.getString("key_type").toString()
        when (type) {
            "music" -> {
                    binding.title.text = "音乐应用"
                    LanriViaWindow.instance.hide()
            }
            "navigation_pip" -> {
                binding.title.text = "导航画中画"
                binding.tvAuto.binding.tvTitle.text = "自动适配"
                binding.tvInput.binding.tvTitle.text = "本地选择"
                // Picture-in-picture mode shows two tabs: tvAuto shows content (mAdapter, filled
                // from appList) and tvInput shows content1 (mapAdapter, filled from mapAppList).
                binding.navClyt.showView()
                binding.tvAuto.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    binding.tvAuto.setCheck(true)
                    binding.tvInput.setCheck(false)
                    binding.content.showView()
                    binding.content1.hideGone()
                }
                binding.tvInput.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    binding.tvAuto.setCheck(false)
                    binding.tvInput.setCheck(true)
                    binding.content.hideGone()
                    binding.content1.showView()
                }
                // Choosing here sets the picture-in-picture source and also sets
                // FloatAmapController.mapMode to 2; the matching branch in mAdapter sets the same
                // source but leaves mapMode unchanged.
                mapAdapter = AppListAdapter {
                    PipMapManager.instance.setSourcePackage(it.pkg)
                    FloatAmapController.instance.mapMode = 2
                    "画中画地图源切换到:${AppUtils.getAppName(it.pkg)},pkgName=${it.pkg}".logWithType("type_map")
                    activity?.onBackPressed()
                }
                binding.content1.adapter = mapAdapter
                binding.content1.setPadding(30.pxForView(binding.content1), binding.content1.paddingTop,
                    30.pxForView(binding.content1), binding.content1.paddingBottom)
                binding.content1.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val index = parent.getChildAdapterPosition(view)
                        // The row count uses 6 columns in landscape and 4 in portrait. For
                        // example, in landscape index 5 gives 5/6 = 0 and gets the 35 top offset
                        // as part of the first row, while index 6 gives 1 and does not.
                        val spanCount =if(ScreenUtils.isLandscape()){
                            6
                        }else{
                            4
                        }
                        if (index / spanCount == 0) {
                            outRect.top = 35.pxForView(binding.content1)
                        }
                        outRect.left = 7.pxForView(binding.content1)
                        outRect.right = 7.pxForView(binding.content1)
                        outRect.bottom = 40.pxForView(binding.content1)
                    }
                })
                // Null values are skipped, so the list keeps its last contents until a real list
                // arrives.
                viewModel.mapAppList.observe(viewLifecycleOwner) {
                    it ?: return@observe
                    mapAdapter?.updateItems(it)
                }
                // Starts loading the local map apps; the result comes back through the mapAppList
                // observer above.
                viewModel.getLocalMapApps(context)
            }
            "navigation_pup"->{
                binding.title.text = "导航设置"
            }
            "navigation" -> {
                binding.title.text = "导航设置"
            }
            else -> {}
        }
        // The callback dispatches on type, and each known mode stores the package in its own
        // manager. Every branch, including unknown modes, then closes the dialog.
        mAdapter = AppListAdapter {
            Log.d("zero", "initView: ------------------------> 模式=${type}")
            when (type) {
                "music" -> {
                    MusicManager.instance.source = it.pkg
                    "音乐源切换到:${AppUtils.getAppName(it.pkg)},pkgName=${it.pkg}".logWithType(
                        "type_music"
                    )
                }
                "navigation" -> {
                    MapManager.instance.setSourcePackage(it.pkg)
                    "地图源切换到:${AppUtils.getAppName(it.pkg)},pkgName=${it.pkg}".logWithType("type_map")
                }
                "navigation_pup" -> {
                    val pupMapManager = PupMapManager.instance
                    val pkgName = it.pkg
                    // The choice is saved under "plugin_pup_map_source" before sourceObservable is
                    // updated, so the saved value and the observed value agree.
                    SPUtils.getInstance().put("plugin_pup_map_source", pkgName)
                    pupMapManager.sourceObservable.value = pkgName
                    "画上画地图源切换到:${AppUtils.getAppName(it.pkg)},pkgName=${it.pkg}".logWithType("type_map")
                }
                "navigation_pip"->{
                    PipMapManager.instance.setSourcePackage(it.pkg)
                    "画中画地图源切换到:${AppUtils.getAppName(it.pkg)},pkgName=${it.pkg}".logWithType("type_map")
                }
                else -> {}
            }
            activity?.onBackPressed()
        }
        binding.content.adapter = mAdapter
        binding.content.setPadding(30.pxForView(binding.content), binding.content.paddingTop,
            30.pxForView(binding.content), binding.content.paddingBottom)
        // Same spacing as content1: 30 side padding on the list, 7 on each side of an item, 40
        // below each item, and 35 above the first row only.
        binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val index = parent.getChildAdapterPosition(view)
                val spanCount =if(ScreenUtils.isLandscape()){
                    6
                }else{
                    4
                }
                if (index / spanCount == 0) {
                    outRect.top = 35.pxForView(binding.content)
                }
                outRect.left = 7.pxForView(binding.content)
                outRect.right = 7.pxForView(binding.content)
                outRect.bottom = 40.pxForView(binding.content)
            }
        })
        // The list is copied into apps before the adapter gets it, because the adapter keeps its
        // own separate copy.
        viewModel.appList.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            apps.clear()
            apps.addAll(it)
            mAdapter.updateItems(apps)
        }
        // Loads the list for the current mode; the observer registered above receives it.
        viewModel.request(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }
    /**
     * A float ball click closes the dialog.
     */
    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onClickFloatBallEvent() {
        activity?.onBackPressed()
    }

    /**
     * Keeps its own copy of the rows. A tap calls listener only for the Bluetooth entry or an
     * installed app whose label matches; other taps start a download.
     */
    class AppListAdapter(
        private val listener: (LocalAppInfo) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<LocalAppInfo>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding = LayoutFragmentPluginAppSelectItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return LocalAppFolderViewHolder(
                binding
            )
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(items: List<LocalAppInfo>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // onCreateViewHolder only ever returns LocalAppFolderViewHolder, so this cast holds at
            // every position.
            holder as LocalAppFolderViewHolder
            val info = items[position]
            val action = listener
            holder.binding.apply {
                name.text = info.name
                // The Bluetooth entry gets a fixed drawable and no download progress (its mask is
                // hidden), and a tap on it always selects it.
                if(info.pkg == "com.android.bluetooth"){
                    icon.loadResourceId(R.drawable.ic_bluetooth_music)
                    iconBage.hideInvisible()
                    downloadMaskLayout.hideGone()
                }else{
                    // A row counts as not installed when the package is missing, or when the
                    // installed app's label differs from info.name. For example, if info.name is
                    // "A" but the installed label is "B", the remote iconUrl and the badge are
                    // shown.
                    if (!info.pkg.isPackageInstalled() || info.name != AppUtils.getAppName(info.pkg)) {
                        holder.binding.icon.loadImageWithDefaults(info.iconUrl)
                        holder.binding.iconBage.showView()
                    } else {
                        holder.binding.icon.loadDrawable(AppUtils.getAppIcon(info.pkg))
                        holder.binding.iconBage.hideInvisible()
                    }
                    val manager = PluginAppDownloadManager.instance
                    // The mask is reset to gone before bindProgress runs, because a recycled
                    // holder may still show a previous row's mask.
                    holder.binding.downloadMaskLayout.hideGone()
                    manager.bindProgress(info, holder.binding.downloadMaskLayout)
                }

                // The install check runs again at tap time, so an app that was installed after
                // this row was bound is selected directly.
                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    if(info.pkg == "com.android.bluetooth"){
                        action(info)
                    }else{
                        // Apps that are not installed (or differ from the installed one) are downloaded first
                        if (!info.pkg.isPackageInstalled() || info.name != AppUtils.getAppName(info.pkg)) {
                            val manager = PluginAppDownloadManager.instance
                            manager.download(info, holder.binding.downloadMaskLayout)
                        } else {
                            action(info)
                        }
                    }
                }
            }
        }

    }

    /**
     * Only holds the item binding, which onBindViewHolder reaches through this holder.
     */
    class LocalAppFolderViewHolder(val binding: LayoutFragmentPluginAppSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A close request on this tag dismisses the dialog whatever mode it is in.
     */
    @BusUtils.Bus(tag = "key_ai_close_music_source")
    fun closeMusicSource() {
        activity?.onBackPressed()
    }

    @BusUtils.Bus(tag = "key_ai_close_map_source")
    fun closeMapSource() {
        activity?.onBackPressed()
    }

    /**
     * The list is rebound only if the added package is one of the listed apps; the rebind reruns
     * the install check, so that row switches from a download entry to its installed icon.
     */
    @BusUtils.Bus(tag = "ACTION_PACKAGE_ADDED")
    fun onPackageAdded(pkg: String) {
        apps.firstOrNull {
            it.pkg == pkg
        }?.let {
            mAdapter.updateItems(apps)
        }
    }

    /**
     * Works the same way as the added case: a listed package that was removed is shown again as a
     * download entry on the next bind.
     */
    @BusUtils.Bus(tag = "ACTION_PACKAGE_REMOVED")
    fun onPackagedRemoved(pkg: String) {
        apps.firstOrNull {
            it.pkg == pkg
        }?.let {
            mAdapter.updateItems(apps)
        }
    }
}
