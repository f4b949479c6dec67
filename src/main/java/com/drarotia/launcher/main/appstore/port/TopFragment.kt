/*
 * Shows app rankings as a row of text tabs above one list. initViews binds the layout, observes
 * the rankings held by AppStoreViewModel, then asks it to load them. Each emission rebuilds one
 * tab per ranking and sets a new TopAdapter holding the first ranking's apps. selectTab keeps the
 * chosen tab in selectedTab and swaps the adapter's items to the ranking at the tab's index.
 * binding must be set in initViews before selectTab or createCachedView can use it.
 */
package com.drarotia.launcher.main.appstore.port

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseStateFragment
import com.drarotia.launcher.databinding.LayoutFragmentTopBinding
import com.drarotia.launcherv4.R
import app.util.ui.pxForView
import click.ClickGuard

class TopFragment : BaseStateFragment() {

    companion object {
        const val FIRST_INDEX = 0
    }

    /**
     * Scoped to this fragment, so the rankings live as long as the fragment does.
     */
    private val viewModel by viewModels<AppStoreViewModel>()

    lateinit var binding: LayoutFragmentTopBinding

    /**
     * The tab currently marked selected; it is cleared when another tab is chosen.
     */
    private var selectedTab: View? = null

    override fun getLayoutId() = R.layout.layout_fragment_top

    override fun initViews() {
        binding = LayoutFragmentTopBinding.bind(rootView)
        binding.apply {
            // The observer follows this fragment's lifecycle and runs again for every new rankings
            // list.
            viewModel.rankings.observe(this@TopFragment, Observer {
                // Old tabs are cleared first so repeated emissions do not stack duplicate tabs.
                menu.removeAllViews()
                LogUtils.d("ran items $it")
                it.forEachIndexed { index, rank ->
                    menu.addView(TextView(context).apply {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            // index ties this tab to the same position in rankings.
                            selectTab(this, index)
                        }
                        // Padding of 24, height of 32 and left margin of 16 are converted to
                        // pixels through pxForView.
                        val p24 = 24.pxForView(this)
                        setPadding(p24, 0, p24, 0)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            32.pxForView(this)
                        ).also { params ->
                            params.leftMargin = 16.pxForView(this)
                        }
                        setBackgroundResource(R.drawable.bg_app_manager_button)
                        // The color selector reacts to the isSelected flag that selectTab toggles.
                        setTextColor(
                            resources.getColorStateList(
                                R.color.selector_app_manager_tab_text_color
                            )
                        )
                        textSize = 16f
                        text = rank.title
                        gravity = Gravity.CENTER
                    })
                }
                // Guards menu[0], which would throw when the rankings list is empty.
                if (menu.childCount > 0) {
                    selectTab(menu[FIRST_INDEX], index = FIRST_INDEX)
                }
                if (it.isNotEmpty()) {
                    // The first ranking's apps are shown, matching the tab selected just above.
                    appTopRlv.adapter = TopAdapter(it[0].appsList)
                }
            })
        }
        // Requested after the observer is registered, so the result reaches it.
        viewModel.requestRank()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(tabItemView: View, index: Int) {
        // Tapping the tab that is already selected changes nothing.
        if (tabItemView.isSelected) {
            return
        }
        selectedTab?.isSelected = false
        tabItemView.isSelected = true
        selectedTab = tabItemView

        // Before the first adapter is set, this does nothing and only the tab state changes.
        binding.appTopRlv.adapter?.let {
            it as TopAdapter
            // A missing rankings value or index gives an empty list, so the list shows no rows.
            it.items = viewModel.rankings.value?.get(index)?.appsList ?: emptyList()
            // The whole list is replaced, so a full refresh is used; the annotation silences the
            // lint warning for it.
            it.notifyDataSetChanged()
        }
    }

    /**
     * Returns null until initViews has bound the layout.
     */
    override fun createCachedView(): View? {
        if (this::binding.isInitialized) {
            return binding.root
        }
        return null
    }
}
