/*
 * Shows two sub-pages in a vertically paging ViewPager2 and copies the selected page index into
 * the shared ThemeUtils.counter. initViews binds the layout and sets an adapter over the fixed
 * fragments list. After layout it jumps to defaultPage and only then registers the page callback,
 * which onDestroyView removes again.
 */
package com.drarotia.launcher.main.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4Binding
import com.drarotia.launcherv4.R
import app.theme3.ThemeUtils

class HomeTheme4Fragment : BaseFragment() {

    lateinit var binding: LayoutFragmentHomeTheme4Binding

    private val homeTheme4FirstSubFragment by lazy { HomeTheme4FirstSubFragment() }
    private val homeTheme4SecondSubFragment by lazy { HomeTheme4SecondSubFragment() }

    /**
     * Building this list at construction creates both lazy sub-fragments at once, and the adapter
     * hands out these same instances for positions 0 and 1.
     */
    private val fragments = arrayListOf(
        homeTheme4FirstSubFragment,
        homeTheme4SecondSubFragment
    )

    private val pageChange = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The index, 0 or 1, goes into a global that outlives this fragment.
            ThemeUtils.counter = position
        }
    }

    /** The pager callback that records the selected page. */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback
        get() = pageChange


    override fun initViews() {
        binding = LayoutFragmentHomeTheme4Binding.bind(rootView)

        binding.viewPager.also {
            it.orientation = ViewPager2.ORIENTATION_VERTICAL
            it.adapter = object : FragmentStateAdapter(this@HomeTheme4Fragment) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            // There are only two pages, so a limit of 2 keeps both attached.
            it.offscreenPageLimit = 2
            // The callback is registered after setCurrentItem, so the first jump to defaultPage
            // does not update ThemeUtils.counter and only later page changes do.
            binding.root.post {
                it.setCurrentItem(defaultPage, false)
                it.registerOnPageChangeCallback(pageChange)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.viewPager.unregisterOnPageChangeCallback(pageChange)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme4
    }

    companion object {
        const val defaultPage : Int = 0
    }
}
