/*
 * Shows an app store page in which a vertical side menu, built at runtime from menuItems, picks
 * the page shown in a ViewPager2 that has swiping turned off. Each menu entry maps to one page by
 * its index: the "top" entry gets AppStoreTopFragment, and every other entry gets an
 * AppStoreItemFragment with its key passed as the "type" argument. A page-change callback marks
 * the menu row with the same index as selected, and the text colour follows a colour-state
 * selector. initViews must run before any page event, because the callback reads the lateinit
 * binding. The callback is removed again in onDestroyView.
 */
package com.drarotia.launcher.main.appstore

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreBinding
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment
import com.drarotia.launcher.main.widgets.TintAppCompatImageView
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.pxForView
import app.util.ui.scaleForView

class AppStoreFragment : BaseFragment() {
    /**
     * Assigned in initViews from rootView2. The page callback and onDestroyView read it, so either
     * one running before initViews throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentAppstoreBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_appstore
    }

    /**
     * Each Triple is (type key, icon drawable, title string). The list order fixes both the page
     * index and the menu row index, so reordering entries moves pages and rows together.
     */
    val menuItems: ArrayList<Triple<String, Int, Int>> = arrayListOf(
        Triple("top", R.drawable.icon_app_store_top, R.string.appstore_menu_top),
        Triple("video", R.drawable.icon_app_store_video, R.string.appstore_menu_video),
        Triple("music", R.drawable.icon_app_store_music, R.string.appstore_menu_music),
        Triple("tool", R.drawable.icon_app_store_tools, R.string.appstore_menu_tool),
        Triple("life", R.drawable.icon_app_store_life, R.string.appstore_menu_life),
        Triple("kid", R.drawable.icon_app_store_child, R.string.appstore_menu_child),
        Triple("game", R.drawable.icon_app_store_game, R.string.appstore_menu_game),
    )

    /**
     * Rows are appended in menuItems order, so child i stands for page i when the container starts
     * empty. For example, selecting page 2 marks the "music" row selected and clears all the
     * others.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.run {
                secondLinearLayout.run {
                    for (index in 0 until this.childCount) {
                        val v = this.getChildAt(index)
                        v.isSelected = index == position
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding = LayoutFragmentAppstoreBinding.bind(rootView2)
        binding.run {
            // The page count is the number of menu entries (seven), and each page is created
            // lazily from its entry's position.
            viewPager.adapter = object : FragmentStateAdapter(this@AppStoreFragment) {
                override fun getItemCount() = menuItems.size

                override fun createFragment(position: Int): Fragment {
                    // Only the "top" key gets a dedicated fragment, which takes no arguments. For
                    // instance, position 3 yields an item fragment with type "tool".
                    return if (menuItems[position].first == "top") {
                        val cls = AppStoreTopFragment()
                        cls
                    } else {
                        AppStoreItemFragment().apply {
                            arguments = Bundle().apply {
                                putString("type", menuItems[position].first)
                            }
                        }
                    }
                }
            }
            // Registered here and unregistered in onDestroyView, so the callback does not outlive
            // the view whose rows it toggles.
            viewPager.registerOnPageChangeCallback(pageChangeListener)
            // With swiping off, pages change only through menu clicks, which keeps the selected
            // row in step with the page.
            viewPager.isUserInputEnabled = false

            // The key is skipped here because the adapter reads it by position instead.
            menuItems.forEachIndexed { index, (_, iconId, titleId) ->
                secondLinearLayout.run {
                    val layout = rootLayout
                    val context = layout.context
                    this.addView(
                        LinearLayout(context).apply item@{
                            this.orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            setOnClickListener {
                                // Clicks that ClickGuard reports as fast are ignored, so rapid
                                // taps do not switch pages repeatedly.
                                if (ClickGuard.isFastClick()) return@setOnClickListener
                                // Passing false jumps straight to the page without a scroll
                                // animation.
                                viewPager.setCurrentItem(index, false)
                            }
                            this.addView(
                                TintAppCompatImageView(context).apply {
                                    setImageResource(iconId)
                                    unSelectColor = R.color.SF_Color04
                                    isSelected = false
                                },
                                LinearLayout.LayoutParams(
                                    20.scaleForView(this),
                                    20.scaleForView(this)
                                )
                            )
                            this.addView(
                                AppCompatTextView(context).apply {
                                    setTextColor(
                                        ContextCompat.getColorStateList(
                                            context,
                                            R.color.selector_appstore_menu_color
                                        )
                                    )
                                    // The size is set in raw pixels, so the value from
                                    // scaleForView is used as is, with no sp conversion.
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 17.scaleForView(this).toFloat())
                                    text = context.getString(titleId)
                                },
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Here `this` is the LayoutParams, so the outer row is named
                                    // explicitly to compute the 4-unit gap between icon and label.
                                    this.leftMargin = 4.pxForView(this@item)
                                }
                            )
                        },
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The first row gets no top margin, and each later row is spaced 36
                            // units below the one before it.
                            topMargin = if (index == 0) 0 else 36.pxForView(layout)
                        }
                    )
                }
            }
            firstLinearLayout.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Opens the app manager through the router, using the same fast-click guard as the
                // menu.
                Router.openRouter(context, "drarotia://launcher/app/manager")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
