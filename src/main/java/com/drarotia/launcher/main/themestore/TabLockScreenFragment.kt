/*
 * Shows the lock screen styles list with use counts. initViews registers the fragment with
 * BusUtils, binds the layout and sets margins and item spacing on the list by orientation. It then
 * fetches the items and attaches a LockScreenAdapter. The fragment stays registered until
 * onDestroyView, so an event tagged key_lock_screen_update in that span redraws the current
 * adapter through updateLockScreenList without fetching again.
 */
package com.drarotia.launcher.main.themestore

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkClients
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabLockscreenBinding
import com.drarotia.launcher.main.themestore.adapter.LockScreenAdapter
import com.drarotia.launcherv4.R
import api.ThemeApi
import app.clock.LockScreenItem
import app.clock.LockScreenMapper
import app.theme3.getResultValue
import app.util.ui.pxForView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabLockScreenFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentThemeTabLockscreenBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_tab_lockscreen
    }

    override fun initViews() {
        BusUtils.register(this)

        binding = LayoutFragmentThemeTabLockscreenBinding.bind(getRootView())
        binding.run {

            // Margins are changed in place on the existing layout params
            (recyclerview.layoutParams as FrameLayout.LayoutParams).apply {
                // In landscape only the right and top margins are set, so the left margin keeps
                // whatever value the layout gave it.
                if (ScreenUtils.isLandscape()) {
                    rightMargin = 22.pxForView(recyclerview)
                    topMargin = 88.pxForView(recyclerview)
                } else {
                    topMargin = 72.pxForView(recyclerview)
                    rightMargin = 13.pxForView(recyclerview)
                    leftMargin = 14.pxForView(recyclerview)
                }
            }

            recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Orientation is checked on every offset query, so spacing follows the current
                    // orientation each time items are laid out. Landscape puts space only on the
                    // right of each item, and portrait puts it on both sides.
                    if (ScreenUtils.isLandscape()) {
                        outRect.right = 16.pxForView(binding.recyclerview)
                    } else {
                        outRect.left = 5.pxForView(binding.recyclerview)
                        outRect.right = 4.pxForView(binding.recyclerview)
                    }
                }
            })
        }

        lifecycleScope.launch {
            val list = arrayListOf<LockScreenItem>()
            // A null result or a null listList leaves the list empty, and an adapter with no items
            // is still attached.
            val result = NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).getLockScreenUseList().getResultValue()
            result?.listList?.let {
                list.addAll(LockScreenMapper.toLockScreenItems(it))
            }

            withContext(Dispatchers.Main) {
                val adapter = LockScreenAdapter(list)
                adapter.showUseCount = true
                binding.recyclerview.adapter = adapter
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This pairs with the register call in initViews, so bus events stop reaching the fragment
        // once its views are gone.
        BusUtils.unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "key_lock_screen_update")
    fun updateLockScreenList() {
        // This only redraws rows from the adapter's existing data and does not fetch the list
        // again. While no adapter is attached yet, the call does nothing.
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }
}
