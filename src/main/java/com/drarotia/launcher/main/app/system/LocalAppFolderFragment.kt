/*
 * Shows a dialog with a grid of local apps that arrive, along with a title, through the fragment
 * arguments, and opens whichever entry is tapped. initViews binds the layout, sets the recycler's
 * padding and per-item spacing, fills the nested adapter's apps list and refreshes it. It can also
 * enlarge the card. The adapter reads only its apps list, and its click handler chooses how to
 * open each entry. Tapping the background goes back.
 */
package com.drarotia.launcher.main.app.system

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.RequestUtils
import app.launch.openApp
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.pxForView
import app.util.ui.showView
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentAppFolderBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppFolderItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import click.ClickGuard

@SuppressLint("NotifyDataSetChanged")
class LocalAppFolderFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmentAppFolderBinding

    override fun getLayoutId() = R.layout.layout_fragment_app_folder

    override fun initViews() {
        binding = LayoutFragmentAppFolderBinding.bind(rootView)
        rootView.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }

        val recycler = binding.content
        // A missing argument, or one that is not a List, yields null, and the grid then stays
        // empty.
        val apps = arguments?.getSerializable("key_local_app") as? List<LocalAppInfo>
        val title = arguments?.getString("key_local_app_title")

        binding.title.text = title ?: ""

        val adapter = LocalAppAdapter()
        recycler.adapter = adapter
        recycler.setPadding(
            30.pxForView(recycler),
            recycler.paddingTop,
            30.pxForView(recycler),
            recycler.paddingBottom
        )
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val isLandscape = ScreenUtils.isLandscape()
                // Only the first row gets extra top space. For example, portrait position 3 gives
                // 3/4 = 0, so it is in the first row, while position 4 gives 1, so it is not.
                val position = parent.getChildAdapterPosition(view)
                // Six columns in landscape, four in portrait
                val isFirstRow = if (isLandscape) {
                    position / 6 == 0
                } else {
                    position / 4 == 0
                }
                if (isFirstRow) {
                    outRect.top = 35.pxForView(recycler)
                }
                // The 7 on each side adds to the recycler's 30 padding, so the outer gap is 37 and
                // the gap between neighbours is 14.
                outRect.left = 7.pxForView(recycler)
                outRect.right = 7.pxForView(recycler)
                outRect.bottom = 40.pxForView(recycler)
            }
        })

        if (apps != null) {
            // The list is cleared before filling, so it holds exactly the passed apps and no
            // duplicates from earlier content.
            adapter.apps.run {
                clear()
                addAll(apps)
                adapter.notifyDataSetChanged()
            }
        }

        // Enlarge the card by the configured scale steps
        if (UISwitch.switchDpiScale) {
            binding.cardView.apply {
                val heightA = layoutParams.height
                val widthA = layoutParams.width
                // Each scale step adds one twelfth of the original size. For a height of 240 and a
                // scale of 2, that is 240/12 = 20, times 2 is 40, giving 280. A special negative
                // size such as -1 divides to 0 and so stays unchanged.
                layoutParams.height = (heightA / 12 * UISwitch.dpiScale + heightA).toInt()
                if (ScreenUtils.isPortrait()) {
                    layoutParams.width = (widthA / 12 * UISwitch.dpiScale + widthA).toInt()
                }
            }
        }
    }

    class LocalAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val apps = mutableListOf<LocalAppInfo>()

        override fun getItemCount() = apps.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = LocalAppFolderViewHolder(
            LayoutFragmentAppFolderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // LocalAppFolderViewHolder.
            holder as LocalAppFolderViewHolder
            val info = apps[position]
            val binding = holder.binding

            val rootView = binding.root
            // An entry with neither an icon nor a name is hidden. The else branch re-shows the
            // view because a recycled holder may still carry the hidden state.
            if (info.icon == null && info.name.isEmpty()) {
                rootView.hideInvisible()
            } else {
                rootView.showView()
            }
            // The branches are checked in order. Debug mode only records the package as a custom
            // app, then a non-empty uri goes to the router, and otherwise the usage is saved
            // before the package is launched.
            rootView.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                if (RequestUtils.debugEnabled) {
                    AppCustomService.getInstance().addCustomApp(info.pkg)
                } else if (info.uri.isNotEmpty()) {
                    Router.openRouterFromView(it, info.uri)
                } else {
                    AppHistoryService.getInstance().saveUsage(info.pkg)
                    openApp(info.pkg)
                }
            }
            // When the item has no icon of its own, the icon is looked up by package, and that may
            // also be null.
            binding.icon.loadDrawable(
                info.icon ?: LocalAppService.getInstance().findByPkg(info.pkg)?.icon
            )
            binding.name.text = info.name
        }
    }

    class LocalAppFolderViewHolder(
        val binding: LayoutFragmentAppFolderItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
