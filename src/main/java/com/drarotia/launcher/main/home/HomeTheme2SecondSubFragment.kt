/*
 * Shows the home screen's app grid for one theme layout. The fragment observes the local app list,
 * reorders it into pinned apps, one folder tile holding the non-pinned system apps, and then the
 * remaining apps, and hands that list to a two-view-type adapter. The adapter binds app tiles with
 * skin-dependent backgrounds, foregrounds and fonts, a long-press edit mode that shows uninstall
 * badges, an update badge, and an install path for one listener package. The adapter's editMode
 * flag is shared by every tile, and toggling it rebinds all items through notifyDataSetChanged.
 */
package com.drarotia.launcher.main.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import click.ClickGuard

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2SecondSubBinding
import com.drarotia.launcher.databinding.LayoutTheme2HomeAppFolderItemBinding
import com.drarotia.launcher.databinding.LayoutTheme2HomeAppItemBinding
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.update.SystemAppManager
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R

import app.util.PackageUtils as InstallState

import app.launch.openApp

import app.util.ui.adaptLayoutParams
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.showView

import observers.ObserverUtils

class HomeTheme2SecondSubFragment: BaseFragment() {

    /**
     * Created on first access and then kept for the fragment's life, so a repeated initViews
     * attaches the same adapter and item list to the RecyclerView.
     */
    private val adapter by lazy { HomeTheme2AppAdapter() }

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_theme2_second_sub

    /**
     * Sets up the grid, then subscribes to the app list. Every emission rebuilds the adapter's
     * items from scratch.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        val binding = LayoutFragmentHomeTheme2SecondSubBinding.bind(rootView)
        binding.recyclerView.run {
            // The span count is computed once, here, from the screen width. It is not recalculated
            // when later data arrives.
            layoutManager = GridLayoutManager(context, calculateSpanCount(this))
            adapter = this@HomeTheme2SecondSubFragment.adapter

            // Only the decoration at index 0 is removed before a new one is added. This keeps a
            // repeated initViews from stacking offsets, as long as at most one decoration is
            // present.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    // Every item gets zero top offset and an 18-unit bottom offset scaled for this
                    // view. All vertical gap between rows therefore comes from the bottom offset,
                    // and no horizontal offset is set here.
                    outRect.top = 0
                    outRect.bottom = 18.pxForView(binding.recyclerView)
                }
            })
        }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle. A null
        // emission makes resultList null, which clears the grid.
        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) { allList ->
            val resultList = allList?.run {
                val list = mutableListOf<AppListItem>()
                // The section is built before the pins but appended after them. For example, [A
                // pinned, S system, B user] becomes [Item A, Section(S), Item B], so the folder
                // tile always follows the pinned tiles.
                val systemSection = AppListItem.AppSection(
                    title = binding.recyclerView.context.getString(R.string.sf_system_app_title),
                    apps = filter {
                        it.isSystem && !it.pin
                    }.toMutableList())

                // Pinned apps become individual tiles in source order, except the entry whose pkg
                // is "local_app_app_local", which is left out.
                val pin = filter { it.pin && !ObserverUtils.sameString(it.pkg, "local_app_app_local") }
                list.addAll(pin.map { AppListItem.AppItem(it) })
                list.add(systemSection)

                // The listener package enters the trailing group only while it is installed,
                // whatever its system or pin flags. Any other entry needs to be neither system nor
                // pinned.
                val other = filter {
                    if (ObserverUtils.sameString(it.pkg, "com.buding.listener")) {
                        InstallState.isPackageInstalled(it.pkg)
                    } else {
                        !it.isSystem && !it.pin
                    }
                }
                list.addAll(other.map { AppListItem.AppItem(it) })

                list
            }

            // The list is replaced wholesale and fully rebound. editMode is not reset by a
            // refresh, so the edit state survives data changes.
            adapter.items.clear()
            resultList?.let {
                adapter.items.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each item is counted as its scaled width plus the maximum spacing, and the padding is
     * counted on both sides. The total is passed to SpanCalculator with 4 as the minimum span
     * count. If scaling were 1:1, the inputs would be an edgePadding of 48 and an itemWidth of
     * 184.
     */
    private fun calculateSpanCount(recyclerView: AutofitGridRecyclerView): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        val edgePadding = 24.scaleForView(recyclerView) * 2
        val itemWidth = 162.scaleForView(recyclerView)
        val maxSpacing = 22.scaleForView(recyclerView)

        return AutofitGridRecyclerView.SpanCalculator.calculateSpanCount(
            screenWidth = screenWidth,
            edgePadding = edgePadding,
            minSpanCount = 4,
            itemWidth = itemWidth + maxSpacing
        )
    }

    /**
     * Mixes two item kinds in one grid. AppItem entries bind to app tiles, and any other
     * AppListItem binds to a folder tile.
     */
    class HomeTheme2AppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These are view-type ids. getItemViewType and onCreateViewHolder must agree on them, and
         * anything that is not appType inflates the folder layout.
         */
        private val appType = 1
        private val folderType = 2

        /**
         * A single flag for the whole adapter. A long press on any tile flips it and rebinds every
         * tile, so all badges appear or disappear together.
         */
        var editMode = false
        /**
         * The fragment mutates this list directly, so whoever changes it must notify the adapter
         * afterwards.
         */
        val items = mutableListOf<AppListItem>()

        /**
         * Dispatches on holder type and casts the item at the same position. This relies on
         * getItemViewType mapping an AppItem to an AppViewHolder, since a mismatch would throw a
         * ClassCastException.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is AppViewHolder) {
                (items[position] as AppListItem.AppItem).run {
                    // Captures the flag at bind time for the listeners below. This stays correct
                    // because every toggle triggers a full rebind.
                    val editMode = this@HomeTheme2AppAdapter.editMode
                    // Shared by the long-click listener: it flips the adapter-wide flag and
                    // redraws every tile.
                    val longClick: () -> Unit = {
                        this@HomeTheme2AppAdapter.editMode = !this@HomeTheme2AppAdapter.editMode
                        notifyDataSetChanged()
                    }

                    with(holder.binding) {

                        run {
                            // The skin is read on each bind, so a theme change only shows on tiles
                            // once they are rebound.
                            val skinBean = SkinService.instance.currentThemeBean
                            // A positive bgIconResId marks a built-in entry. Its icon view is
                            // cleared, and the artwork comes from the bg layer: a theme file if
                            // one exists, otherwise the built-in resource.
                            if (app.bgIconResId > 0) {
                                // 内置应用
                                icon.loadResourceId(R.color.Transparent)

                                if (skinBean is Theme2Bean) {
                                    // Each built-in pkg has its own background field, and every
                                    // branch follows the same rule. If landBean is null, the ?.
                                    // chain yields null and toString() turns it into the text
                                    // "null", which is not a file, so the resource with a 12
                                    // corner is used.
                                    when {
                                        ObserverUtils.sameString(app.pkg, "local_app_sf_setting") -> {
                                            skinBean.landBean?.systemSettingBg.toString().apply {
                                                if (!FileUtils.isFile(this)) {
                                                    bg.loadResourceId(app.bgIconResId, 12)
                                                } else {
                                                    bg.loadImageWithDefaults(this, corner = 12)
                                                }
                                            }
                                        }
                                        ObserverUtils.sameString(app.pkg, "local_app_sf_wallpaper") -> {
                                            skinBean.landBean?.themeStoreBg.toString().apply {
                                                if (!FileUtils.isFile(this)) {
                                                    bg.loadResourceId(app.bgIconResId, 12)
                                                } else {
                                                    bg.loadImageWithDefaults(this, corner = 12)
                                                }
                                            }
                                        }
                                        ObserverUtils.sameString(app.pkg, "local_app_appstore") -> {
                                            skinBean.landBean?.appStoreBg.toString().apply {
                                                if (!FileUtils.isFile(this)) {
                                                    bg.loadResourceId(app.bgIconResId, 12)
                                                } else {
                                                    bg.loadImageWithDefaults(this, corner = 12)
                                                }
                                            }
                                        }
                                        ObserverUtils.sameString(app.pkg, "local_app_light_appstore") -> {
                                            skinBean.landBean?.lightAppBg.toString().apply {
                                                if (!FileUtils.isFile(this)) {
                                                    bg.loadResourceId(app.bgIconResId, 12)
                                                } else {
                                                    bg.loadImageWithDefaults(this, corner = 12)
                                                }
                                            }
                                        }
                                        ObserverUtils.sameString(app.pkg, "local_app_car_service") -> {
                                            skinBean.landBean?.carServiceBg.toString().apply {
                                                if (!FileUtils.isFile(this)) {
                                                    bg.loadResourceId(app.bgIconResId, 12)
                                                } else {
                                                    bg.loadImageWithDefaults(this, corner = 12)
                                                }
                                            }
                                        }
                                        ObserverUtils.sameString(app.pkg, "local_app_sf_back_home_launcher") -> {
                                            skinBean.landBean?.backSystemHomeBg.toString().apply {
                                                if (!FileUtils.isFile(this)) {
                                                    bg.loadResourceId(app.bgIconResId, 12)
                                                } else {
                                                    bg.loadImageWithDefaults(this, corner = 12)
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            } else {
                                // 第三方应用
                                val themeFg = if (skinBean is Theme2Bean) {
                                    // For non-Theme2 skins the path is empty. FileUtils.isFile
                                    // then reports false, and the tile falls back to a background
                                    // derived from the icon.
                                    skinBean.landBean?.thirdAppFg.toString()
                                } else {
                                    ""
                                }

                                // With no unified third-party foreground file, a solid rounded
                                // background is tinted from the app icon itself.
                                if (!FileUtils.isFile(themeFg)) {
                                    // 动态获取图标并生成背景
                                    app.icon?.toBitmap(72, 72, Bitmap.Config.ARGB_8888)?.let { bitmap ->
                                        var x = 6
                                        // The icon is rendered at 72x72 and sampled at x 6, y 36,
                                        // near the left edge at mid-height. A fully transparent
                                        // sample becomes opaque white, while a partially
                                        // transparent one keeps its alpha.
                                        var y = bitmap.height / 2
                                        val pixel = bitmap.getPixel(x, y)
                                        var alpha = Color.alpha(pixel)
                                        var red = Color.red(pixel)
                                        var green = Color.green(pixel)
                                        var blue = Color.blue(pixel)

                                        if (alpha == 0) {
                                            alpha = 255
                                            red = 255
                                            green = 255
                                            blue = 255
                                        }

                                        val baseColor = Color.argb(alpha, red, green, blue)

                                        // Builds a rounded rectangle of 12 dp in the sampled
                                        // colour. Glide loads it with the same drawable as
                                        // placeholder, so the background shows at once.
                                        val drawable = GradientDrawable()
                                        drawable.setColor(baseColor)
                                        drawable.cornerRadius = 12.dpToPx(App.instance).toFloat()

                                        Glide.with(root.context)
                                            .load(drawable)
                                            .placeholder(drawable)
                                            .into(bg)
                                    }

                                    // The real icon is drawn in its own view on top of the tinted
                                    // background.
                                    icon.loadDrawable(app.icon)
                                } else {
                                    // 统一皮肤背景
                                    bg.loadResourceId(R.color.Transparent)
                                    icon.loadDrawable(app.icon)
                                }
                            }

                            title.text = app.name

                            // 皮肤
                            if (skinBean is Theme2Bean) {
                                // Any failure while applying the typeface or foregrounds is
                                // swallowed, and binding continues with the edit and update
                                // badges.
                                try {
                                    title.typeface = skinBean.landBean?.fontTypeface
                                    // Foregrounds are loaded only when the skin file exists.
                                    // Otherwise the fg view is not touched in this bind.
                                    if (app.bgIconResId > 0) {
                                        // 内置应用
                                        when (app.pkg) {
                                            "local_app_sf_setting" -> {
                                                skinBean.landBean?.systemSettingFg.toString().apply {
                                                    if (FileUtils.isFile(this)) {
                                                        fg.loadImageWithDefaults(this, corner = 12)
                                                    }
                                                }
                                            }
                                            "local_app_sf_wallpaper" -> {
                                                skinBean.landBean?.themeStoreFg.toString().apply {
                                                    if (FileUtils.isFile(this)) {
                                                        fg.loadImageWithDefaults(this, corner = 12)
                                                    }
                                                }
                                            }
                                            "local_app_appstore" -> {
                                                skinBean.landBean?.appStoreFg.toString().apply {
                                                    if (FileUtils.isFile(this)) {
                                                        fg.loadImageWithDefaults(this, corner = 12)
                                                    }
                                                }
                                            }
                                            "local_app_light_appstore" -> {
                                                skinBean.landBean?.lightAppFg.toString().apply {
                                                    if (FileUtils.isFile(this)) {
                                                        fg.loadImageWithDefaults(this, corner = 12)
                                                    }
                                                }
                                            }
                                            "local_app_car_service" -> {
                                                skinBean.landBean?.carServiceFg.toString().apply {
                                                    if (FileUtils.isFile(this)) {
                                                        fg.loadImageWithDefaults(this, corner = 12)
                                                    }
                                                }
                                            }
                                            "local_app_sf_back_home_launcher" -> {
                                                skinBean.landBean?.backSystemHomeFg.toString().apply {
                                                    if (FileUtils.isFile(this)) {
                                                        fg.loadImageWithDefaults(this, corner = 12)
                                                    }
                                                }
                                            }
                                            else -> {}
                                        }
                                    } else {
                                        // 第三方应用
                                        skinBean.landBean?.thirdAppFg.toString().apply {
                                            if (FileUtils.isFile(this)) {
                                                fg.loadImageWithDefaults(this, corner = 12)
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                }
                            }
                        }

                        // 编辑模式
                        if (!app.isSystem) {
                            // The delete badge shows only in edit mode, for non-system apps with a
                            // non-empty pkg. Tapping it asks the system to uninstall that package,
                            // unless ClickGuard.isBlocked() reports true.
                            if (editMode && app.pkg.isNotEmpty()) {
                                delete.showView()
                                delete.setOnClickListener {
                                    if (ClickGuard.isBlocked()) return@setOnClickListener
                                    AppUtils.uninstallApp(app.pkg)
                                }
                            } else {
                                delete.hideInvisible()
                            }
                        } else {
                            delete.hideInvisible()
                        }

                        // 更新提示
                        UpgradeService.instance.updateLiveDataAlias.value?.let { entity ->
                            if (entity.isHasUpdate && "local_app_sf_setting" == app.pkg) {
                                hasUpdate.showView()
                            } else {
                                hasUpdate.hideInvisible()
                            }
                        } ?: run {
                            hasUpdate.hideInvisible()
                        }
                    }

                    holder.itemView.run {
                        this.setOnClickListener {
                            if (ClickGuard.isBlocked()) return@setOnClickListener
                            // In edit mode a tap on the tile starts an uninstall for app.pkg only
                            // where the delete badge is shown. Outside edit mode it routes or launches.
                            if (editMode) {
                                if (!app.isSystem && app.pkg.isNotEmpty()) {
                                    AppUtils.uninstallApp(app.pkg)
                                }
                            } else {
                                // A non-empty uri takes precedence: the tile routes inside the
                                // launcher instead of launching a package.
                                if (app.uri.isNotEmpty()) {
                                    Router.openRouterFromView(this, app.uri)
                                } else {
                                    // True only for the listener package while it is not
                                    // installed. Every other package goes straight to openApp.
                                    val isNeedInstallBdListener = ObserverUtils.sameString(
                                        app.pkg,
                                        "com.buding.listener"
                                    ) && !InstallState.isPackageInstalled("com.buding.listener")

                                    if (isNeedInstallBdListener) {
                                        // A visible download layout on this tile is treated as a
                                        // download already in progress, so the tap is only logged.
                                        if (holder.binding.downloadLayout.visibility == View.VISIBLE) {
                                            logWithType("听书下载中...", "type_custom_app")
                                            return@setOnClickListener
                                        }
                                        // getPackageInfo throws when the package is absent, and
                                        // the catch turns that into null. Null selects the
                                        // download path.
                                        val packageInfo = try {
                                            Utils.getApp().packageManager
                                                .getPackageInfo(app.pkg, 0)
                                        } catch (e: Throwable) {
                                            null
                                        }
                                        if (packageInfo == null) {
                                            // Binds this tile's download layout to
                                            // SystemAppManager. The manager is registered with
                                            // UpgradeService's listeners only when it holds a
                                            // progressWrap, and the tap then returns without
                                            // launching.
                                            SystemAppManager.instance.apply {
                                                bindProgressBar(holder.binding.downloadLayout)
                                                if (null != progressWrap) {
                                                    UpgradeService.instance.listeners.add(this)
                                                }
                                            }
                                            logWithType("听书开始下载", "type_custom_app")
                                            return@setOnClickListener
                                        }
                                    }

                                    // Reached for installed packages without a uri, and for the
                                    // listener once getPackageInfo finds it.
                                    openApp(app.pkg)
                                }
                            }
                        }

                        // Returning true consumes the long press, so no click fires after it. A
                        // blocked guard also consumes the press without toggling.
                        this.setOnLongClickListener {
                            if (ClickGuard.isBlocked()) return@setOnLongClickListener true
                            longClick.invoke()
                            true
                        }
                    }
                }
            } else if (holder is AppFolderViewHolder) {
                (items[position] as AppListItem.AppSection).run section@{
                    // Captured at bind time, as for app tiles, and kept current by the full rebind
                    // after each toggle.
                    val editMode = this@HomeTheme2AppAdapter.editMode
                    val longClick: () -> Unit = {
                        this@HomeTheme2AppAdapter.editMode = !this@HomeTheme2AppAdapter.editMode
                        notifyDataSetChanged()
                    }

                    with(holder.binding) {
                        // Taps delivered through the icon view's callback are forwarded to
                        // performClick on the same view. They therefore take the click listener
                        // set below.
                        this.localAppIconView.setApps(this@section.apps) {
                            this.localAppIconView.performClick()
                        }
                        title.text = this@section.title

                        // 皮肤
                        val skinBean = SkinService.instance.currentThemeBean
                        if (skinBean is Theme2Bean) {
                            try {
                                title.typeface = skinBean.landBean?.fontTypeface
                            } catch (e: Throwable) {
                            }
                        }

                        // In edit mode, tapping a folder toggles edit mode instead of opening it.
                        // Outside edit mode it navigates to the folder screen.
                        localAppIconView.run {
                            setOnClickListener {
                                if (ClickGuard.isBlocked()) return@setOnClickListener
                                if (editMode) {
                                    longClick.invoke()
                                } else {
                                    Bundle().apply {
                                        // The apps are sent as an ArrayList of copies with icon
                                        // set to null, because a Drawable cannot be serialized
                                        // into the Bundle. The adapter's own items keep their
                                        // icons.
                                        putSerializable("key_local_app", ArrayList(this@section.apps.map { it.copy(icon = null) }))
                                    }.also {
                                        it.putString("key_local_app_title", this@section.title)
                                        Router.navigateToIdFromView(
                                            R.id.localAppFolderFragment,
                                            it,
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        /**
         * Inflates the app tile for appType and the folder tile for anything else. Layout params
         * are adapted only on the folder tile, and only when UISwitch.switchDpiScale is on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (appType == viewType) {
                LayoutTheme2HomeAppItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run {
                    AppViewHolder(this)
                }
            } else {
                LayoutTheme2HomeAppFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run {
                    if (UISwitch.switchDpiScale) {
                        localAppIconView.adaptLayoutParams()
                        title.adaptLayoutParams()
                    }
                    AppFolderViewHolder(this)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * An AppItem maps to appType, and every other item, including any future AppListItem
         * subtype, maps to folderType.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return if (item is AppListItem.AppItem) {
                appType
            } else {
                folderType
            }
        }

        /**
         * Holds the app tile's binding so onBindViewHolder can reach its views.
         */
        class AppViewHolder(val binding: LayoutTheme2HomeAppItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * Holds the folder tile's binding, used for the grouped icon view and the title.
         */
        class AppFolderViewHolder(val binding: LayoutTheme2HomeAppFolderItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
