/*
 * Builds the portrait app store screen once per fragment instance and then reuses it. onCreateView
 * returns the cached binding's root when there is one, and otherwise defers to the base class.
 * initViews finds five required child views under rootView and throws if any is absent. It then
 * connects the ViewPager2 to a page adapter and, through a mediator, to the TabLayout, and sets
 * click listeners on the search field and the voice button, both of which open the search
 * destination.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppstorePortraitBinding
import com.drarotia.launcher.main.widgets.CommonToolBar
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R

import app.listeners.AppStoreTabConfigurator
import click.ClickGuard

class AppStoreFragmentPortrait : BaseFragment() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }


    /**
     * Null until initViews has found every required view and finished the setup; after that, both
     * onCreateView and initViews treat the screen as already built.
     */
    private var binding: LayoutFragmentAppstorePortraitBinding? = null
    /**
     * Four titles, the same count as the adapter's pages.
     */
    val tabTitles = arrayOf("推荐", "分类", "榜单", "应用管理")

    override fun getLayoutId() = R.layout.layout_fragment_appstore_portrait

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 如果binding 不为空，则说明之前加载过了，不需要再次加载
        binding?.root?.run {
            // Returning here skips super.onCreateView, so the layout is not inflated again and the
            // existing pager setup and listeners are kept.
            return this
        }

        LogUtils.d("isPortrait____" + ScreenUtils.isPortrait())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    init {
        LogUtils.d("AppStoreFragmentPortrait___init_")
    }


    override fun initViews() {
        // Stops a second pass, which would otherwise create another adapter and mediator for the
        // same pager.
        if (binding != null) {
            return
        }

        LogUtils.d("app store__port__")
        rootView.run {
            // 记录当前查找的视图 ID，缺失时用于报错
            var missingId = R.id.appstore_content_vp
            val appstoreContentVp = ViewBindings.findChildViewById<ViewPager2>(
                this, R.id.appstore_content_vp
            )
            if (appstoreContentVp != null) {
                missingId = R.id.appstore_kind_tab
                val appstoreKindTab = ViewBindings.findChildViewById<TabLayout>(
                    this, R.id.appstore_kind_tab
                )
                if (appstoreKindTab != null) {
                    missingId = R.id.search_view
                    val searchView = ViewBindings.findChildViewById<FrameLayout>(
                        this, R.id.search_view
                    )
                    if (searchView != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<CommonToolBar>(
                            this, R.id.toolbar
                        )
                        if (toolbar != null) {
                            missingId = R.id.voice_search
                            val voiceSearch = ViewBindings.findChildViewById<AppCompatImageView>(
                                this, R.id.voice_search
                            )
                            if (voiceSearch != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // throws ClassCastException here; the toolbar is only checked for
                                // presence and is not passed to the binding.
                                val viewBinding = LayoutFragmentAppstorePortraitBinding(
                                    this as ConstraintLayout,
                                    appstoreContentVp,
                                    appstoreKindTab,
                                    searchView,
                                    voiceSearch
                                )
                                appstoreContentVp.adapter =
                                    AppStorePortFragmentStateAdapter(this@AppStoreFragmentPortrait)
                                // With state saving off, the pager does not restore its own saved
                                // state; with user input off, swiping is blocked, so pages change
                                // only through code such as tab selection.
                                appstoreContentVp.isSaveEnabled = false
                                appstoreContentVp.isUserInputEnabled = false

                              //  关联 TabLayout 与 ViewPager2
                                TabLayoutMediator(appstoreKindTab, appstoreContentVp,
                                    AppStoreTabConfigurator(viewBinding,this@AppStoreFragmentPortrait)
                                )
                                    .attach()

                                searchView.setOnClickListener {
                                    // Navigation happens only when ClickGuard.isBlocked() returns
                                    // false; otherwise the click is dropped.
                                    if (!ClickGuard.isBlocked()) {
                                        Router.navigateToId(this@AppStoreFragmentPortrait.context, R.id.appSearchFragment, null)
                                    }
                                }

                                voiceSearch.setOnClickListener {
                                    if (!ClickGuard.isBlocked()) {
                                        // Opens the same destination as the search field, but with
                                        // voiceSearchShow set to true in the arguments, while the
                                        // search field passes null.
                                        Router.navigateToId(this@AppStoreFragmentPortrait.context,R.id.appSearchFragment, Bundle().apply {
                                            putBoolean("voiceSearchShow", true)
                                        })
                                    }
                                }

                                // Assigned only after every lookup and listener has succeeded, so
                                // if an exception was thrown above, binding stays null and the
                                // next initViews call tries again.
                                binding = viewBinding
                                return

                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and missingId then names that view; for
            // example, a missing search_view gives a message with the resource name of
            // R.id.search_view.
            throw NullPointerException(resources.getResourceName(missingId).let { "Missing required view with ID: $it" })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged____")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume___")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
