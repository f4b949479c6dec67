/*
 * Builds the landscape light app store: a menu of category icons linked to a ViewPager2, where
 * page 0 is the home page and each later page shows one category type. Categories come from
 * LightAppViewModel's types LiveData. Each emission rebuilds both the menu and the pager adapter,
 * with a home entry placed first. selectedIndex is the state shared by the menu and the pager.
 * Swiping is disabled, so menu clicks are the only way to change pages.
 */
package com.drarotia.launcher.main.applight.appstore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sf.base.LightAppOuterClass.LightAppType
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreBinding
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.setTintColor
import click.ClickGuard.isFastClick

class LightAppStoreFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore

    lateinit var binding: LayoutFragmentLightAppstoreBinding
    /**
     * Index of the selected menu entry and pager page, where 0 is the home entry. It is a fragment
     * field, so a menu rebuilt on a new emission keeps the same entry selected.
     */
    var selectedIndex = DEFAULT_INDEX

    private val viewModel by viewModels<LightAppViewModel>()

    override fun initViews() {
        binding = LayoutFragmentLightAppstoreBinding.bind(rootView)

        WallpaperService.instance.attachFragment(this)

        // A placeholder type with icon "main" always comes first so that position 0 maps to the
        // home page. If types is null, the menu still has the single home entry.
        viewModel.types.observe(viewLifecycleOwner) { types ->
            val categories = ArrayList<LightAppType>()
            categories.add(LightAppType.newBuilder().apply {
                icon = "main"
            }.build())
            types?.let { categories.addAll(types) }

            updateTerm(binding.menuTerm, categories)
            // A fresh adapter is set on every emission, so the pager's pages are recreated to
            // match the current category list.
            binding.appLightContainer.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return categories.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Position 0 is the placeholder, which has no type, so it gets the home
                    // fragment. Every other position passes its category type under "key_type".
                    if (position == DEFAULT_INDEX) {
                        return LightAppStoreHomeFragment()
                    } else {
                        val itemFragment = LightAppStoreItemFragment().apply {
                            arguments = Bundle().apply {
                                putString(
                                    "key_type",
                                    categories[position].type
                                )
                            }
                        }
                        return itemFragment
                    }
                }
            }
        }

        // With swiping off, the visible page changes only through the menu, which keeps
        // selectedIndex in step with the pager.
        binding.appLightContainer.isUserInputEnabled = false
        binding.appLightContainer.setCurrentItem(selectedIndex, false)

        // The request runs only when no types have been loaded yet, so a recreated view reuses the
        // list the ViewModel already holds.
        if (viewModel.types.value == null) {
            viewModel.request()
        }
    }

    /**
     * Clears the container and adds one entry per category: a vertical column holding an icon and
     * an underline. Each view copies the selected state, so the selector tint and background mark
     * the current entry.
     */
    private fun updateTerm(container: LinearLayout, categories: List<LightAppType>) {
        container.removeAllViews()
        categories.forEachIndexed { index, type ->
            val menuItem = LinearLayout(container.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // Fast clicks are ignored. Otherwise the old entry is deselected through the
                // stored index before selectedIndex moves. Then the new entry is selected and the
                // pager jumps to it without animation.
                setOnClickListener {
                    if (isFastClick()) return@setOnClickListener

                    binding.menuTerm.getChildAt(selectedIndex)?.apply {
                        isSelected = false
                    }
                    selectedIndex = index

                    binding.menuTerm.getChildAt(selectedIndex)?.apply {
                        isSelected = true
                    }
                    binding.appLightContainer.setCurrentItem(index, false)
                }
                isSelected = selectedIndex == index
            }
            val icon = AppCompatImageView(menuItem.context).apply {
                // The "main" marker on the placeholder selects the bundled home icon. Other
                // categories load their icon from type.icon.
                if (type.icon == "main") {
                    loadResourceId(R.drawable.icon_light_home)
                } else {
                    loadImageWithDefaults(type.icon)
                }
                setTintColor(R.color.selector_light_menu_color)
                isSelected = selectedIndex == index
            }
            menuItem.addView(icon, ViewGroup.LayoutParams(24.scaleForView(menuItem), 24.scaleForView(menuItem)))

            val line = View(menuItem.context).apply {
                setBackgroundResource(R.drawable.shape_light_menu_selector_bg)
                isSelected = selectedIndex == index
            }
            menuItem.addView(line, LinearLayout.LayoutParams(16.scaleForView(menuItem), 2.scaleForView(menuItem)).apply {
                topMargin = 3.pxForView(menuItem)
            })

            container.addView(menuItem, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // The first entry gets a top margin of 26 scaled units and each later entry gets
                // 36.
                topMargin = if (index == 0) 26.scaleForView(container) else 36.scaleForView(container)
            })
        }
    }

}
