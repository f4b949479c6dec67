/*
 * Shows the app store's categories as a vertical menu beside a ViewPager2 that holds one
 * AppStoreItemFragment per category. The tabs list feeds both the pager adapter and the menu, so a
 * menu item's index is also its page index. Tapping an item moves the highlight from selectedView
 * to that item, stores its index in selectedIndex and switches pages without animation. Swiping is
 * turned off, so the menu is the only way to change pages. Once the menu is laid out, a posted
 * click on the item at selectedIndex sets the first highlight.
 */
package com.drarotia.launcher.main.appstore.port

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentClassifyBinding
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcherv4.R

import click.ClickGuard
import app.util.ui.pxForView
import app.util.ui.setTintColor

class ClassifyFragment : BaseFragment() {
    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Page index that the posted click in initViews reads, so the value held when that runnable
     * runs decides the first highlighted tab.
     */
    var selectedIndex = DEFAULT_INDEX
    /**
     * Item that currently holds the highlight; null until the first click goes through.
     */
    var selectedView: View? = null

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_classify

    /**
     * Each entry is the category key passed to the page, then the menu icon, then the menu title;
     * list order sets both menu order and page order.
     */
    private val tabs = arrayListOf(
        Triple("video", R.drawable.icon_app_store_video, R.string.appstore_menu_video),
        Triple("music", R.drawable.icon_app_store_music, R.string.appstore_menu_music),
        Triple("tool", R.drawable.icon_app_store_tools, R.string.appstore_menu_tool),
        Triple("life", R.drawable.icon_app_store_life, R.string.appstore_menu_life)
    )

    override fun initViews() {
        LogUtils.d("ClassifyFragment initView${'_'}${'_'}${'_'}")
        val binding = LayoutFragmentClassifyBinding.bind(requireRootView())
        binding.apply {
            appstoreContent.adapter = object : FragmentStateAdapter(this@ClassifyFragment) {
                // Each page gets a new fragment with the "type" argument set to its tab key; for
                // example, position 2 gets "tool".
                override fun createFragment(position: Int): Fragment =
                    AppStoreItemFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", tabs[position].first)
                        }
                    }

                override fun getItemCount(): Int = tabs.size
            }
            // Paging only happens through the menu clicks below, which keeps the highlight and
            // selectedIndex in step with the page shown.
            appstoreContent.isUserInputEnabled = false
            tabs.forEachIndexed { index, tab ->
                menuContent.addView(
                    getItem(
                        root.context,
                        tab.second,
                        tab.third
                    ) {
                        selectedIndex = index
                        appstoreContent.setCurrentItem(index, false)
                    },
                    LinearLayout.LayoutParams(
                        pxForView(130, root),
                        pxForView(45, root)
                    ).apply {
                        // The first item gets a 12 top margin and each later item gets 38, in the
                        // units passed to pxForView.
                        topMargin =
                            pxForView(if (index == 0) 12 else 38, root)
                    })
            }
            // This click passes through the same ClickGuard check as a user tap.
            menuContent.post {
                // Highlight the currently selected tab once the menu is laid out
                menuContent.getChildAt(selectedIndex)?.performClick()
            }
        }
    }

    /**
     * Builds one menu item: a 20 by 20 tinted icon and a title, set in a row centered inside a
     * clickable FrameLayout.
     */
    private fun getItem(
        context: Context,
        @DrawableRes iconId: Int,
        @StringRes titleId: Int,
        onClick: () -> Unit
    ): FrameLayout =
        FrameLayout(context).apply {
            setOnClickListener {
                // A rejected fast click returns before any state changes, so the highlight,
                // selectedIndex and page all stay unchanged.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Clicking the highlighted item again clears its background, and the next line
                // sets it again.
                selectedView?.background = null
                selectedView = this
                setBackgroundColor(resources.getColor(R.color.SF_Color16))
                onClick.invoke()
            }
            addView(
                LinearLayout(context).apply row@{
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(
                        ImageView(context).apply {
                            setImageResource(iconId)
                            setTintColor(R.color.SF_Color03)
                        },
                        LinearLayout.LayoutParams(
                            pxForView(20, this),
                            pxForView(20, this)
                        )
                    )
                    addView(
                        AppCompatTextView(context).apply {
                            setTextColor(ContextCompat.getColor(context, R.color.SF_Color03))
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                pxForView(17, this).toFloat()
                            )
                            text = context.getString(titleId)
                        },
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = pxForView(4, this@row)
                        }
                    )
                }, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
        }
}
