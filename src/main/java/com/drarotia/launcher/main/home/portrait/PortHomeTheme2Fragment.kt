/*
 * Hosts a vertical ViewPager2 with two portrait home pages and records the selected page in
 * LyricIndex. initViews builds the binding from the base fragment's root view, sets the adapter,
 * then posts a UiTaskRunnable on the root. onDestroyView detaches the page callback and relies on
 * initViews having assigned binding first.
 */
package com.drarotia.launcher.main.home.portrait

import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.tasks.UiTaskRunnable
import app.theme3.LyricIndex
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme2Binding
import com.drarotia.launcherv4.R

class PortHomeTheme2Fragment : BaseFragment() {
    
    lateinit var binding: LayoutFragmentPortHomeTheme2Binding
    
    /**
     * Sets the page count and order, while createFragment creates a new instance of the
     * matching page each time: index 0 is the first sub-fragment and index 1 the second.
     */
    val fragments = arrayListOf<BaseFragment>(
        PortHomeTheme2FirstSubFragment(),
        PortHomeTheme2SecondSubFragment()
    )

    /**
     * On each page selection the position is written to the shared LyricIndex.index, so readers of
     * that field see the page selected last.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LyricIndex.index = position
        }
    }
    
    override fun initViews() {
        val rootView = getRootView2()
        val pager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.view_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_pager))
        // The layout root must be a RelativeLayout, or this cast throws.
        binding = LayoutFragmentPortHomeTheme2Binding(rootView as RelativeLayout, pager)
        binding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            // The list entry only picks a type: a first sub-fragment entry yields a new first
            // page, and every other entry yields a new second page.
            override fun createFragment(position: Int): Fragment = when (fragments[position]) {
                is PortHomeTheme2FirstSubFragment -> PortHomeTheme2FirstSubFragment()
                else -> PortHomeTheme2SecondSubFragment()
            }
        }
        // Posting defers the task to the root view's message queue, so it runs after initViews
        // returns.
        binding.rootLayout.post(UiTaskRunnable(this, binding.pager, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
    
    override fun getLayoutId() = R.layout.layout_fragment_port_home_theme2
}
