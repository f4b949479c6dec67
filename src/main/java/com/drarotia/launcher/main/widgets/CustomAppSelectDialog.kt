/*
 * A dialog that lists, one row each, the apps held in LocalAppService's allAppsData. onCreate
 * clears the window background, inflates the layout and fills AppAdapter once from the live data's
 * current value. Because the value is read and not observed, later changes to the app list do not
 * reach an open dialog. The row listener passed here is empty, so a tap on a row has no effect.
 * show and dismiss swallow any exception thrown by the base calls.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutCustomAppItemBinding
import com.drarotia.launcher.databinding.LayoutCustomAppSelectDialogBinding
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import click.ClickGuard
import app.util.ui.hideInvisible
import app.util.ui.showView
import app.util.ui.loadDrawable

class CustomAppSelectDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: LayoutCustomAppSelectDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = LayoutCustomAppSelectDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The value is null if nothing has been loaded yet, and then the list stays empty.
        val apps: List<LocalAppInfo>? = LocalAppService.getInstance().allAppsData.value
        val appAdapter = AppAdapter {
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = appAdapter
        apps?.let {
            // Clearing before addAll replaces the rows instead of appending to them;
            // notifyDataSetChanged then rebinds every row.
            appAdapter.apps.clear()
            appAdapter.apps.addAll(it)
            appAdapter.notifyDataSetChanged()
        }
    }

    override fun dismiss() {
        // Any failure from the base dismiss is discarded, so callers get no error signal.
        runCatching {
            super.dismiss()
        }
    }

    override fun show() {
        runCatching {
            super.show()
        }
    }

    /**
     * apps is a public mutable list, so whoever changes it must also notify the adapter.
     */
    class AppAdapter(
        private val listener: (LocalAppInfo) -> Unit
    ) : RecyclerView.Adapter<CustomAppViewHolder>() {

        val apps = ArrayList<LocalAppInfo>()

        override fun onBindViewHolder(holder: CustomAppViewHolder, position: Int) {
            val appInfo = apps[position]
            val click = listener
            holder.binding.run {
                // A row with neither an icon nor a name is hidden, and any other row is shown
                // again. The else branch matters because recycled holders keep their previous
                // visibility.
                if (appInfo.icon == null && appInfo.name.isEmpty()) {
                    root.hideInvisible()
                } else {
                    root.showView()
                }
                // 快速重复点击时忽略
                root.setOnClickListener {
                    // Taps that ClickGuard reports as fast repeats are ignored.
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    click(appInfo)
                }
                // When the entry has no icon, the icon is looked up by package in LocalAppService,
                // and it may still be null.
                icon.loadDrawable(appInfo.icon
                    ?: LocalAppService.getInstance().findByPkg(appInfo.pkg)?.icon)
                name.text = appInfo.name
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomAppViewHolder {
            return CustomAppViewHolder(
                LayoutCustomAppItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = apps.size

    }

    class CustomAppViewHolder(val binding: LayoutCustomAppItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
