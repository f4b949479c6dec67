/*
 * Shows one tab of car service entries as a grid. initViews reads the tab's CarServiceItemList
 * from the fragment arguments, spaces the RecyclerView with padding and per-item offsets, and
 * hands the items to CarServiceAdapter. The adapter keeps its own copy of the items and binds each
 * one into a CarServiceTabViewHolder, which loads the icon and name and opens the entry's url on
 * tap.
 */
package com.drarotia.launcher.main.carservice.car

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import click.ClickGuard.isFastClick
import com.sf.base.CarService
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentCarserviceTabBinding
import com.drarotia.launcher.databinding.LayoutFragmentCarserviceTabItemBinding
import com.drarotia.launcher.router.openCustomTabs
import com.drarotia.launcherv4.R

class CarServiceTabFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentCarserviceTabBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_carservice_tab

    override fun initViews() {
        binding = LayoutFragmentCarserviceTabBinding.bind(requireView())
        // If the argument under TAB_KEY is missing or is not a CarServiceItemList, list is null
        // and the grid stays empty.
        val list = arguments?.getSerializable(TAB_KEY) as? CarService.CarServiceItemList
        binding.gridRecyclerView.apply {
            // Bottom padding is left unchanged, so the space under the last row comes only from
            // each item's bottom offset.
            updatePadding(
                left = pxForView(36, this),
                top = pxForView(24, this),
                right = pxForView(36, this)
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Horizontal gaps add up: an edge item sits the recycler's 36 padding plus its
                    // own 8 offset from the side, and two neighbours are 8 plus 8 apart.
                    outRect.left = pxForView(8, this@apply)
                    outRect.right = pxForView(8, this@apply)
                    outRect.bottom = pxForView(14, this@apply)
                }
            })
            adapter = CarServiceAdapter().apply {
                submitList(list?.listList)
            }
        }
    }

    class CarServiceAdapter : RecyclerView.Adapter<CarServiceTabViewHolder>() {
        /**
         * This is the adapter's own copy of the items, so later changes to the list passed to
         * submitList do not show until submitList is called again.
         */
        val cars = ArrayList<CarService.CarServiceItem>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarServiceTabViewHolder =
            CarServiceTabViewHolder(
                LayoutFragmentCarserviceTabItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(cars: List<CarService.CarServiceItem>?) {
            this.cars.clear()
            if (cars != null) {
                this.cars.addAll(cars)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = cars.size

        override fun onBindViewHolder(holder: CarServiceTabViewHolder, position: Int) {
            holder.update(cars[position])
        }
    }

    class CarServiceTabViewHolder(val binding: LayoutFragmentCarserviceTabItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(car: CarService.CarServiceItem) {
            binding.apply {
                icon.loadImageWithDefaults(car.icon)
                title.text = car.name
                // The listener is set again on each bind, so a recycled holder opens the url of
                // the item it now shows. Taps that isFastClick reports as too quick are dropped.
                root.setOnClickListener {
                    if (isFastClick()) {
                        return@setOnClickListener
                    }
                    it.openCustomTabs(car.url)
                }
            }
        }
    }

    companion object {
        private const val TAB_KEY = "key_list"
    }
}
