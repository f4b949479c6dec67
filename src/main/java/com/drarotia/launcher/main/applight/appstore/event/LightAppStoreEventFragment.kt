/*
 * Shows a dialog listing the light apps that share the event type of the app passed in the
 * arguments. initViews binds the views, reads the argument, sets the view model's appType,
 * observes its list and starts a request only while no list is loaded yet. The adapter keeps its
 * own list, which is fully replaced on each update. Tapping an item opens it in
 * LightAppContainerActivity, and tapping the root goes back.
 */
package com.drarotia.launcher.main.applight.appstore.event

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreEventBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreEventItemBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcherv4.R
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

class LightAppStoreEventFragment : BaseDialogFragment() {

    private val viewModel by viewModels<LightAppEventViewModel>()

    private lateinit var binding: LayoutFragmentLightAppstoreEventBinding

    override fun initViews() {
        binding = LayoutFragmentLightAppstoreEventBinding.bind(rootView)
        binding.root.setOnClickListener {
            // ignore repeated taps
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            activity?.onBackPressed()
        }
        binding.content.apply {
            // If the argument is missing or of another type, the safe cast gives null, so the
            // title is empty and appType becomes an empty string.
            val app = arguments?.getSerializable("key_light_app")
                    as? LightAppOuterClass.LightApp
            binding.title.text = app?.name.orEmpty()
            val adapter = LightAppAdapter()
            this.adapter = adapter
            setPadding(30.pxForView(this), paddingTop, 30.pxForView(this), paddingBottom)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Integer division by 6 is 0 only for adapter positions 0 to 5, so only the
                    // first six items get the extra top gap. Position 5 gets it, but position 6
                    // does not (6 / 6 = 1). A view with no adapter position (-1) also gives 0
                    // here.
                    if (parent.getChildAdapterPosition(view) / 6 == DEFAULT_FLAG) {
                        outRect.top = 35.pxForView(this@apply)
                    }
                    // Every item gets 7 on each side and 40 below, added to the list's 30 side
                    // padding.
                    outRect.left = 7.pxForView(this@apply)
                    outRect.right = 7.pxForView(this@apply)
                    outRect.bottom = 40.pxForView(this@apply)
                }
            })

            // Must be set before request(), which reads it when the query is made.
            viewModel.appType = app?.type.orEmpty()
            viewModel.lightAppsView.observe(viewLifecycleOwner) { list ->
                adapter.apps.clear()
                adapter.apps.addAll(list)
                adapter.notifyDataSetChanged()
            }

            // query light apps
            if (viewModel.lightAppsView.value == null) {
                viewModel.request()
            }
        }
    }

    class LightAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps = ArrayList<LightAppOuterClass.LightApp>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LightAppViewHolder(LayoutFragmentLightAppstoreEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as LightAppViewHolder
            val app = apps[position]
            viewHolder.binding.apply {
                // Items with neither an icon nor a name are hidden. The else branch is needed
                // because holders are recycled, so a reused view that was hidden would stay
                // hidden.
                if (app.icon.isEmpty() && app.name.isEmpty()) {
                    root.hideInvisible()
                } else {
                    root.showView()
                }
                // Set on every bind so the click always opens the app now bound to this holder,
                // not a recycled one.
                root.setOnClickListener {
                    // ignore repeated taps
                    if (ClickGuard.isFastClick()) {
                        return@setOnClickListener
                    }
                    LightAppContainerActivity.AppStarter.start(it.context, app, "light_appstore_event")
                }
                icon.loadImageWithDefaults(app.icon)
                name.text = app.name
            }
        }

        override fun getItemCount(): Int {
            return apps.size
        }

    }

    class LightAppViewHolder(val binding: LayoutFragmentLightAppstoreEventItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Compared with the row index in the item decoration, so the first row gets the top gap.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_light_appstore_event
    }

}
