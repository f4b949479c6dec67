/*
 * Shows a dialog listing the local apps from LocalAppService so the user can pick one for the
 * start plan. The fragment observes the live app list, orders and filters it, and copies the
 * result into AppSelectAdapter, which binds one row per app. The adapter is built before the
 * observer is registered, because the observer writes into mAdapter. Tapping an app not already in
 * ItemListHolder.items posts it on the bus, then the callback closes the dialog with a back press.
 */
package com.drarotia.launcher.main.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.PackageUtils
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentStartPlanAppSelectBinding
import com.drarotia.launcher.databinding.LayoutFragmentStartPlanAppSelectItemBinding
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import app.settings.listeners.ItemListHolder
import strings.sameString
import app.util.ui.hideGone
import app.util.ui.loadDrawable
import app.util.ui.showView

class StartPlanAppSelectFragment : BaseDialogFragment() {

    private lateinit var binding: LayoutFragmentStartPlanAppSelectBinding
    private lateinit var mAdapter: AppSelectAdapter

    override fun getLayoutId() = R.layout.layout_fragment_start_plan_app_select

    override fun initViews() {
        binding = LayoutFragmentStartPlanAppSelectBinding.bind(rootView)
        binding.close.setOnClickListener {
            // The fast-click guard drops rapid repeat taps, so back is not pressed twice.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        binding.content.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapter = AppSelectAdapter {
                activity?.onBackPressed()
            }
            adapter = mAdapter
        }
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed;
        // a null list is ignored and the current rows stay.
        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) {
            it?.let {
                // Back-home entry first, then unpinned system apps, then unpinned user apps
                val temp = it.filter { app ->
                    app.pkg.sameString("local_app_sf_back_home_launcher")
                } + it.filter { app -> app.isSystem && !app.pin } + it.filter { app ->
                    if (app.pkg.sameString("com.buding.listener")) {
                        // This package is listed only while it is installed, whatever its system
                        // or pin flags say.
                        PackageUtils.isPackageInstalled(app.pkg)
                    } else !app.isSystem && !app.pin
                }
                // The list is replaced as a whole and every row is redrawn, with no per-item
                // change tracking.
                mAdapter.apps.clear()
                mAdapter.apps.addAll(temp)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    class AppSelectAdapter(private val listener: (LocalAppInfo) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps: ArrayList<LocalAppInfo> = ArrayList()

        override fun getItemCount() = apps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AppItemViewHolder(
                LayoutFragmentStartPlanAppSelectItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val listener = this.listener
            with(holder as AppItemViewHolder) {
                val item = apps[position]
                binding.name.text = item.name
                // The back-home entry shows no package text; any other app shows its package in
                // parentheses, such as "(com.example.app)".
                binding.pkgName.text =
                    if (item.pkg.sameString("local_app_sf_back_home_launcher")) "" else "(${item.pkg})"
                binding.icon.loadDrawable(item.icon)
                // Holders are recycled, so each bind must set the divider both ways: only the last
                // row hides it.
                if (position == apps.size - 1) {
                    binding.divider.hideGone()
                } else {
                    binding.divider.showView()
                }
                binding.root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // An app counts as already added when any existing plan item has the same
                    // pkgName; in that case only a toast is shown and nothing is posted.
                    val isExist = ItemListHolder.items.firstOrNull { bean ->
                        bean.pkgName == item.pkg
                    } != null
                    if (isExist) {
                        ToastUtils.showShort("不能重复添加")
                    } else {
                        // The bus post comes before the listener, because the listener closes the
                        // dialog.
                        BusUtils.post("key_add_start_plan_app", item)
                        listener.invoke(item)
                    }
                }
            }
        }

    }

    class AppItemViewHolder(val binding: LayoutFragmentStartPlanAppSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_MODE = 0
    }
}
