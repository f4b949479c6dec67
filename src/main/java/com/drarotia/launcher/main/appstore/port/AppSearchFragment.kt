/*
 * Runs an app search screen. A query that is typed, spoken or picked from history is trimmed,
 * moved to the front of a capped history list and passed to AppSearchViewModel, whose
 * searchResults LiveData fills the result list. The view model holds the paging state (page,
 * searchKey, isLoading), and the fragment sets it before each requestSearchResult call, so search,
 * loadMore and the retry listener must set it the same way. initViews must run before search or
 * the bus callback, because both use binding.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppSearchBinding
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcherv4.R

import click.ClickGuard
import kotlinx.coroutines.launch
import app.listeners.VoiceSearchPermissionCallback
import app.util.ui.findActivity
import app.util.ui.hideGone
import app.util.ui.showView

class AppSearchFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentAppSearchBinding

    private var recommendAdapter: RecommendItemAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the existing root when binding was set by an earlier view creation, so views and
        // adapters are reused. Otherwise the base class builds the view from getLayoutId.
        if (::binding.isInitialized) {
            return binding.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_search
    }

    override fun initViews() {

        // Registration lets the voiceSearchResult tag reach showVoiceSearchResult; onDestroyView
        // removes it.
        BusUtils.register(this@AppSearchFragment)

        binding = LayoutFragmentAppSearchBinding.bind(rootView2)

        binding.run {

            toolbar.setClick {
                // While results are visible, the toolbar returns to the history panel instead of
                // leaving the screen. The history list is refreshed because the last search moved
                // its query to the front.
                if (binding.resultContainer.visibility == View.VISIBLE) {
                    binding.loading.hideGone()
                    binding.resultContainer.hideGone()
                    binding.result.hideGone()
                    binding.empty.hideGone()
                    binding.content.showView()
                    binding.historyRlv.adapter?.notifyDataSetChanged()
                } else {
                    context?.findActivity()?.onBackPressed()
                }
            }

            // ClickGuard drops rapid repeat taps, so one press makes one permission request.
            voiceSearch.setOnClickListener { view -> if (ClickGuard.isFastClick()) return@setOnClickListener;startVoiceSearch(view) }
            searchVoice.setOnClickListener { view -> if (ClickGuard.isFastClick()) return@setOnClickListener;startVoiceSearch(view) }
            edit.setOnEditorActionListener(editorActionListener)
            searchView.setOnClickListener {

                if (ClickGuard.isFastClick()) return@setOnClickListener

                search(edit.text.toString())

            }

            //历史搜索列表
            historyRlv.layoutManager = FlexboxLayoutManager(context).also {
                // Wraps history entries into rows and spreads each row across the full width.
                it.flexDirection = FlexDirection.ROW
                it.flexWrap = FlexWrap.WRAP
                it.justifyContent = JustifyContent.SPACE_BETWEEN
            }
            historyRlv.adapter = HistoryAdapter().also { adapter ->
                adapter.onItemClick = {
                    edit.setText(it)
                    search(it)
                }
            }

            historyDelete.setOnClickListener {

                if (ClickGuard.isFastClick()) return@setOnClickListener

                // Clears both the in-memory history list and the stored searchHistory key, so the
                // history stays empty after a restart.
                AppHistoryService.getInstance().let {
                    if (it.pkgNames.isNotEmpty()) {
                        it.pkgNames.clear()
                    }
                    if (SPUtils.getInstance().contains("searchHistory")) {
                        SPUtils.getInstance().remove("searchHistory")
                    }
                }

                historyRlv.adapter?.notifyDataSetChanged()
            }

            // The first non-empty emission creates the adapter. Later emissions replace its apps
            // and update loadMoreEnabled from hasMore, so paging stops once the view model reports
            // no more results. An empty list shows the empty view instead.
            viewModel.searchResults.observe(this@AppSearchFragment) {
                // Called for every emission, so the loading state ends whether or not results came
                // back.
                loading.showContent()
                if (it.isNotEmpty()) {
                    result.showView()
                    empty.hideGone()
                    var adapter = recommendAdapter
                    if (adapter == null) {
                        adapter = RecommendItemAdapter(it).also {
                            it.onLoadMore = ::loadMore
                            it.loadMoreEnabled = viewModel.hasMore
                        }
                        recommendAdapter = adapter
                        result.adapter = recommendAdapter
                    } else {
                        adapter.loadMoreEnabled = viewModel.hasMore
                        adapter.apps = it
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    result.hideGone()
                    empty.showView()
                }
            }

            loading.run {
                setContentContainer(resultContainer)
                // Only a failed first page switches to the error view. The retry listener then
                // repeats page 1 with the current edit text.
                viewModel.onFirstPageFailed = { binding.loading.showError() }
                setFlushListener {
                    val searchKey = edit.text.toString()
                    viewModel.page = 1
                    viewModel.searchKey = searchKey
                    viewModel.isLoading = true
                    viewModel.viewModelScope.launch {
                        viewModel.requestSearchResult(searchKey)
                    }
                }
            }

            // Opening the screen with voiceSearchHow set to true starts voice search at once.
            arguments?.getBoolean("voiceSearchShow")?.let {
                if (it) {
                    startVoiceSearch(binding.voiceSearch)
                }
            }

        }

    }

    private val viewModel: AppSearchViewModel by viewModels()

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(binding.edit.text.toString())
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }

    // Requests the next page unless a request is already running
    private fun loadMore() {
        if (!viewModel.isLoading) {
            viewModel.page++
            val searchKey = viewModel.searchKey
            viewModel.isLoading = true
            viewModel.viewModelScope.launch {
                viewModel.requestSearchResult(searchKey)
            }
        }
    }

    private fun search(searchKey: String) {
        val trim = searchKey.trim()
        // Queries that are blank or only whitespace are ignored before history or paging state
        // changes.
        if (trim.isEmpty()) return
        AppHistoryService.getInstance().run {
            // Duplicates are removed before the insert. For example, history [a, b, c] searched
            // with b becomes [b, a, c]. Adding a 31st entry drops the oldest one from the end.
            pkgNames.removeAll { it == trim }
            pkgNames.add(0, trim)
            if (pkgNames.size > 30) {
                pkgNames.removeLast()
            }
        }
        binding.content.hideGone()
        binding.resultContainer.showView()
        binding.loading.showLoading()
        // Resets paging before each new query, so result pages from a previous query are not
        // continued.
        viewModel.page = 1
        viewModel.searchKey = trim
        viewModel.isLoading = true
        viewModel.viewModelScope.launch {
            viewModel.requestSearchResult(trim)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        BusUtils.unregister(this@AppSearchFragment)

    }

    @BusUtils.Bus(tag = "voiceSearchResult")
    fun showVoiceSearchResult(searchKey: String) {
        // Showing the spoken text in the edit field lets the retry listener and the history panel
        // match the query that was searched.
        binding.edit.setText(searchKey)
        search(searchKey)
    }

    companion object {
        const val noneValue: Int = 0

        fun startVoiceSearch(view: View) {
            // Requests the microphone permission group. The callback receives the tapped view to
            // continue voice search.
            PermissionUtils.permissionGroup(PermissionConstants.MICROPHONE).callback(VoiceSearchPermissionCallback(view)).request()
        }
    }
}
