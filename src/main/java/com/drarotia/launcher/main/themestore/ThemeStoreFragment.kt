/*
 * Hosts the theme center screen: a ViewPager2 with four tab pages and swiping disabled, plus a tab
 * menu built in code, with icon rows and an avatar in landscape or weighted text tabs in portrait.
 * Tapping a menu item clears its count badge and calls selectTab. selectTab switches the pager
 * directly, except for tab 0: when no account is logged in, that switch waits for a login dialog
 * callback. The page change callback then restyles the menu item whose index matches the page, so
 * menu order and page order must agree. LiveData observers fill the count badges from the view
 * model and the avatar from the account service, and entering the screen requests counts and
 * records the visit in memory and in SharedPreferences.
 */
package com.drarotia.launcher.main.themestore

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeStoreBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.main.widgets.TintAppCompatImageView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcherv4.R
import app.util.ui.adaptPxIncrease
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.scaleFloat

/**
 * @description: 主题中心Fragment
 */
class ThemeStoreFragment : BaseFragment() {

    companion object {
        /**
         * Page index of the "mine" tab; selectTab treats it as the only index that needs a
         * logged-in account.
         */
        const val defaultTab = 0
    }

    /**
     * Bound in initViews from rootView; it is lateinit, so the callbacks and builders that read it
     * must only run after initViews.
     */
    lateinit var binding: LayoutFragmentThemeStoreBinding
    /**
     * Count badges created by the menu builders. Each is assigned only when a menu key equals the
     * matching tab key constant; otherwise it stays null and every safe call on it is skipped.
     */
    private var themeCountView: AppCompatTextView? = null
    private var wallpaperCountView: AppCompatTextView? = null
    private var lockScreenCountView: AppCompatTextView? = null

    /**
     * Fragment-scoped view model that supplies newCountData and the requestNewCount trigger.
     */
    private val viewModel : ThemeStoreViewModel by viewModels()

    override fun getLayoutId() = R.layout.layout_fragment_theme_store

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The BusUtils tag routes a bus post of this tag to this method; the override only delegates
     * to the base implementation.
     */
    @BusUtils.Bus(tag = "ACTION_CLOSE_WALLPAPER")
    override fun closeFragment() {
        super.closeFragment()
    }

    /**
     * Set only by the landscape builder for the entry whose icon is -1; in portrait it stays null,
     * so the avatar observer does nothing.
     */
    private var avatarView: AppCompatImageView? = null

    /**
     * Menu entries in page order: key, icon drawable (or -1 for the avatar image, used only in
     * landscape) and title. A list position is the tab index, so this list must stay aligned with
     * fragments.
     */
    private val mMenuItems = arrayListOf(
        Triple("mine", -1, R.string.theme_store_menu_mine),
        Triple("wallpaper", R.drawable.icon_theme_store_wallpaper, R.string.theme_store_menu_wallpaper),
        Triple("lockscreen", R.drawable.icon_theme_store_lockscreen, R.string.theme_store_menu_lockscreen),
        Triple("setting", R.drawable.icon_theme_store_setting, R.string.theme_store_menu_setting)
    )

    /**
     * Keys compared against menu keys to decide whether an item gets a count badge and which badge
     * field it fills.
     */
    private val mTabTheme = "theme"
    private val mTabBtn = "wallpaper"
    private val mTabBlock = "lockscreen"
    /**
     * Wallpaper tab; the default page and the page shown before any requested tab is applied.
     */
    private val initialIndex = 1

    override fun initViews() {
        // Wraps the already inflated rootView rather than inflating a new layout.
        binding = LayoutFragmentThemeStoreBinding.bind(rootView)
        binding.apply {
            // Pages come from the fragments list by position, so the page count follows
            // fragments.size.
            themeStoreContent.adapter = object : FragmentStateAdapter(this@ThemeStoreFragment) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            themeStoreContent.registerOnPageChangeCallback(pageChangeCallback)
            // Swiping is disabled, so pages only change through selectTab, which keeps the login
            // check for tab 0 in the path of every switch.
            themeStoreContent.isUserInputEnabled = false
            // A limit equal to the menu size (4) keeps every tab page created while switching.
            themeStoreContent.offscreenPageLimit = mMenuItems.size

            // 清除已有的菜单项
            if (menuContent.childCount > 0) {
                // Clearing first means the builders below never append to children already in the
                // container.
                menuContent.removeAllViews()
            }

            // 若外部携带了默认页签索引则应用
            arguments?.let { currentIndex = it.getInt("KEY_THEME_STORE_INDEX", initialIndex) }

            // Orientation is read at build time: landscape items carry icon, title and badge,
            // while portrait items carry title and badge and ignore the icon. Each item's list
            // index becomes its tab index.
            if (ScreenUtils.isLandscape()) {
                mMenuItems.forEachIndexed { index, (key, resId, nameResId) ->
                    addLandscapeMenuItem(key, resId, nameResId, index)
                }
            } else {
                mMenuItems.forEachIndexed { index, (key, _, nameResId) ->
                    addPortraitMenuItem(key, nameResId, index)
                }
            }

            // Posted so it runs after the current pass. The pager first moves to initialIndex so a
            // page is shown even if the target needs login, then selectTab applies the target.
            // Example: a request for 0 while logged out leaves page 1 shown and opens the login
            // dialog; a request for 3 moves straight to page 3.
            root.post {
                // 默认选中使用 currentIndex
                val targetIndex = currentIndex
                themeStoreContent.setCurrentItem(initialIndex, false)
                currentIndex = initialIndex
                selectTab(targetIndex)
            }

            // Only positive counts update a badge; a zero leaves its text and background as they
            // were, so a badge that never gets a count stays blank.
            viewModel.newCountData.observe(viewLifecycleOwner) { count ->
                if (count.theme > 0) {
                    themeCountView?.text = "${count.theme}"
                    themeCountView?.setBackgroundResource(R.drawable.shape_theme_store_tab_num_bg)
                }
                if (count.wallpaper > 0) {
                    wallpaperCountView?.text = "${count.wallpaper}"
                    wallpaperCountView?.setBackgroundResource(R.drawable.shape_theme_store_tab_num_bg)
                }
                if (count.lockScreen > 0) {
                    lockScreenCountView?.text = "${count.lockScreen}"
                    lockScreenCountView?.setBackgroundResource(R.drawable.shape_theme_store_tab_num_bg)
                }
            }

            // Reloads the avatar whenever account info changes: a non-empty avatar loads cropped
            // to a circle, and null info or an empty avatar falls back to the default head
            // drawable.
            AccountService.getInstance().userInfo.observe(viewLifecycleOwner) { info ->
                avatarView?.run {
                    if (info?.avatar?.isNotEmpty() == true ){
                        loadImageWithDefaults(info.avatar) {
                            transform(CircleCrop()) // 圆形裁剪
                        }
                    }else{
                        this.loadResourceId(R.drawable.icon_default_head_home) {
                            transform(CircleCrop()) // 圆形裁剪
                        }
                    }
                }

            }

            // Results reach the badges only through the newCountData observer registered above.
            viewModel.requestNewCount()
            // Marks the theme center as visited in the service's in-memory state and, on the next
            // line, in SharedPreferences so the flag outlives the process.
            HomeThemeService.instance.hasEnteredThemeCenter.value = true
            SPUtils.getInstance().put("key_has_enter_theme_center", true)
        }
    }

    /**
     * Page fragments in the same order as mMenuItems; the adapter returns these same instances
     * rather than creating new ones.
     */
    private val fragments = arrayListOf<BaseFragment>(
        TabMineFragment(),
        TabWallpaperFragment(),
        TabLockScreenFragment(),
        TabSettingFragment()
    )

    /**
     * Index of the tab last applied by selectTab, or the one requested through arguments before
     * the posted selection runs.
     */
    var currentIndex = initialIndex

    /**
     * 选中指定tab
     * 未登录时选中“我的”页签会先弹出登录框
     */
    private fun selectTab(tabIndex: Int) {
        // Example: index 1, 2 or 3 switches immediately; index 0 switches immediately only when
        // logged in.
        when (tabIndex) {
            defaultTab -> {
                if (AccountService.getInstance().isLoggedIn()) {
                    binding.themeStoreContent.setCurrentItem(tabIndex, false)
                    currentIndex = tabIndex
                } else {
                    // The trailing lambda is the only path to tab 0 when logged out, and the
                    // switch happens only if LoginDialogHelper invokes it. requireContext throws
                    // when the fragment is detached; that, like any failure while building the
                    // dialog, is caught and printed, leaving the current page unchanged.
                    try {
                        LoginDialogHelper(
                            requireContext(),
                            loginViewModel,
                            this@ThemeStoreFragment
                        ) {
                            binding.themeStoreContent.setCurrentItem(tabIndex, false)
                            currentIndex = tabIndex
                        }.initDialog()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                binding.themeStoreContent.setCurrentItem(tabIndex, false)
                currentIndex = tabIndex
            }
        }
    }

    /**
     * 监听页签变更回调，适配选中态
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Menu children were added in page order, so a child's index equals its page index and
        // exactly one child is marked selected.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.menuContent.forEachIndexed { index, view ->
                val isChecked = index == position
                // Landscape items rely on isSelected alone; their first child is an image, so the
                // text restyling below applies only to portrait items.
                if (ScreenUtils.isLandscape()) {
                    view.isSelected = isChecked
                } else {
                    view.isSelected = isChecked
                    if (view is ViewGroup) {
                        // In portrait the title TextView is the first child added. Selected titles
                        // use Title05 at scaled 24sp, and the others use Title05_50 at scaled
                        // 20sp.
                        val tv = view[0]
                        if (tv is TextView) {
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    view.context,
                                    if (isChecked) R.color.Title05 else R.color.Title05_50
                                )
                            )
                            tv.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                if (isChecked) scaleFloat(24f) else scaleFloat(
                                    20f
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加横屏页签项
     */
    private fun addLandscapeMenuItem(key: String, @DrawableRes icon: Int, @StringRes title: Int, tabIndex: Int) {
        binding.run {
            val context = root.context
            val itemLayout = LinearLayout(context).apply {
                setBackgroundResource(R.drawable.selector_theme_center_menu_item)
                orientation = LinearLayout.HORIZONTAL
                setOnClickListener {
                    // 防止快速重复点击
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Tapping the wallpaper (1) or lock screen (2) item hides its badge before
                    // switching; the other indices have no badge to clear here.
                    when (tabIndex) {
                        1 -> wallpaperCountView?.hideInvisible()
                        2 -> lockScreenCountView?.hideInvisible()
                    }

                    selectTab(tabIndex)
                }
            }
            // An icon of -1 marks the mine entry. It shows the user's avatar instead of a tinted
            // icon and is kept in avatarView so the observer can refresh it; the current userInfo
            // value is loaded right away, before any observer delivery.
            if (icon == -1) {
                itemLayout.addView(
                    AppCompatImageView(context).apply {
                        avatarView = this
                        val userInfo = AccountService.getInstance().userInfo.value
                        if (userInfo != null && userInfo.avatar?.isNotEmpty() == true ){
                            this.loadImageWithDefaults(userInfo.avatar) {
                                transform(CircleCrop()) // 圆形裁剪
                            }
                        }else{
                            this.loadResourceId(R.drawable.icon_default_head_home) {
                                transform(CircleCrop()) // 圆形裁剪
                            }
                        }

                    }, LinearLayout.LayoutParams(adaptPxIncrease(24, itemLayout), adaptPxIncrease(24, itemLayout)).apply {
                        leftMargin = adaptPxIncrease(16, itemLayout)
                        gravity = Gravity.CENTER_VERTICAL
                    })
            } else {
                // Regular entries use a tinted icon that starts unselected, with Title05 given as
                // its unselected color.
                itemLayout.addView(TintAppCompatImageView(context).apply {
                    setImageResource(icon)
                    setUnSelectColor(R.color.Title05)
                    isSelected = false
                }, LinearLayout.LayoutParams(adaptPxIncrease(24, itemLayout), adaptPxIncrease(24, itemLayout)).apply {
                    leftMargin = adaptPxIncrease(16, itemLayout)
                    gravity = Gravity.CENTER_VERTICAL
                })
            }

            itemLayout.addView(AppCompatTextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.Title05))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptPxIncrease(16, this).toFloat())
                setText(context.getString(title))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = adaptPxIncrease(10, itemLayout)
                gravity = Gravity.CENTER_VERTICAL
            })
            // Only keys matching the tab constants get a badge view. It starts with no text or
            // background and stays blank until a positive count arrives.
            if (key == mTabTheme || key == mTabBtn || key == mTabBlock){
                itemLayout.addView(AppCompatTextView(context).apply {
                    when(key){
                        mTabTheme -> {
                            themeCountView = this
                        }
                        mTabBtn -> {
                            wallpaperCountView = this
                        }
                        mTabBlock -> {
                            lockScreenCountView = this
                        }
                    }

                    setTextColor(ContextCompat.getColor(context, R.color.Title11))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptPxIncrease(12, this).toFloat())
                    setTypeface(null, Typeface.BOLD)
                    gravity = Gravity.CENTER
                    setPadding(adaptPxIncrease(5, this), paddingTop, adaptPxIncrease(5, this), paddingBottom)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adaptPxIncrease(16, itemLayout)).apply {
                    leftMargin = adaptPxIncrease(10, itemLayout)
                })
            }

            // Each item is a fixed adapted 142 by 40. Example: tab 2 gets a top margin of 2 ×
            // (adapted 40 + adapted 23), two strides below tab 0.
            menuContent.addView(
                itemLayout,
                LinearLayout.LayoutParams(
                    adaptPxIncrease(142, App.instance),
                    adaptPxIncrease(40, App.instance)
                ).apply {
                    // menuContent is a FrameLayout: each item sits one item height plus the spacing
                    // of 23 below the one before it.
                    topMargin = tabIndex * (adaptPxIncrease(40, App.instance) + adaptPxIncrease(23, root))
                })
        }
    }

    /**
     * 添加竖屏页签项
     */
    private fun addPortraitMenuItem(key: String, @StringRes title: Int, tabIndex: Int) {
        binding.run {
            val context = root.context
            val itemLayout = LinearLayout(context).apply {
                setOnClickListener {
                    // 防止快速重复点击
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Same click handling as the landscape item: fast repeat taps are ignored, and
                    // the wallpaper or lock screen badge is hidden before selectTab.
                    when (tabIndex) {
                        1 -> wallpaperCountView?.hideInvisible()
                        2 -> lockScreenCountView?.hideInvisible()
                    }
                    selectTab(tabIndex)
                }
                // At least adapted 34 high, with title and badge centered in the row.
                minimumHeight = adaptPxIncrease(34, this)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }

            itemLayout.addView(AppCompatTextView(context).apply {
                // Starts in the unselected style at an unscaled 20sp; onPageSelected restyles it
                // with scaled sizes once a page is chosen.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setTextColor(ContextCompat.getColor(context, R.color.Title05_50))
                setText(context.getString(title))
            })
            // Portrait badges are smaller (adapted 11) and not bold, and otherwise are set up like
            // the landscape ones.
            if (key == mTabTheme || key == mTabBtn || key == mTabBlock){
                itemLayout.addView(AppCompatTextView(context).apply {
                    when(key){
                        mTabTheme -> {
                            themeCountView = this
                        }
                        mTabBtn -> {
                            wallpaperCountView = this
                        }
                        mTabBlock -> {
                            lockScreenCountView = this
                        }
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.Title11))
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        adaptPxIncrease(11, this).toFloat()
                    )
                    gravity = Gravity.CENTER
                    setPadding(adaptPxIncrease(5, this), paddingTop, adaptPxIncrease(5, this), paddingBottom)
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adaptPxIncrease(16, itemLayout)).apply {
                    leftMargin = adaptPxIncrease(10, itemLayout)
                })
            }

            // Zero width with weight 1 splits the row equally, so each of the four items takes a
            // quarter.
            menuContent.addView(
                itemLayout,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    gravity = Gravity.CENTER
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering drops the pager's reference to this callback, which reads binding, as the
        // view is torn down.
        binding.themeStoreContent.unregisterOnPageChangeCallback(pageChangeCallback)
        // A null token removes every pending callback and message on mainHandler, so none of them
        // runs after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Handed to LoginDialogHelper in selectTab; the viewModels delegate creates it lazily on first
     * use.
     */
    private val loginViewModel: LoginViewModel by viewModels()


}
