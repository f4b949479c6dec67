package com.drarotia.launcher.main.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.theme3.LyricIndex
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2Binding
import com.drarotia.launcherv4.R

class HomeTheme2Fragment : BaseFragment() {

    lateinit var binding: LayoutFragmentHomeTheme2Binding

    /**
     * Built once per HomeTheme2Fragment; sets the page count and order, while createFragment
     * creates a new instance of the matching page each time.
     */
    private val fragments = arrayListOf<BaseFragment>(
        HomeTheme2FirstSubFragment(),
        HomeTheme2SecondSubFragment()
    )

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_home_theme2

    override fun initViews() {
        binding = LayoutFragmentHomeTheme2Binding.bind(rootView)

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = object : FragmentStateAdapter(this@HomeTheme2Fragment) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = when (fragments[position]) {
                    is HomeTheme2FirstSubFragment -> HomeTheme2FirstSubFragment()
                    else -> HomeTheme2SecondSubFragment()
                }
            }

            // Once laid out, return to the last selected page and start tracking page changes
            binding.root.post {
                // Restores the page saved in LyricIndex without animation; the callback is
                // registered only afterwards, so this jump goes through it only once it is set up.
                setCurrentItem(LyricIndex.currentPage, false)
                registerOnPageChangeCallback(pageChange)
            }
        }
    }

    private val pageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Shared across instances, so a recreated fragment reopens on this page.
            LyricIndex.currentPage = position
        }
    }

    /** The pager callback that records the selected page. */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback
        get() = pageChange

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration posted in initViews.
        binding.viewPager.unregisterOnPageChangeCallback(pageChange)
    }
}
