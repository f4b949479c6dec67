/*
 * Shows an app's description and a horizontal strip of screenshots, both taken from the AppInfo
 * passed in the fragment arguments under "appInfo". The description starts with a coloured label
 * and switches between two lines and unlimited lines when tapped. Screenshot cards are sized by
 * screen orientation. In portrait only, tapping a card opens the preview dialog with the whole
 * list and the tapped position.
 */
package com.drarotia.launcher.main.appdetail.item.info

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailInfoBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView

class AppDetailInfoFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppdetailInfoBinding

    /**
     * Lives only as long as this fragment instance. initViews applies it, so views rebuilt while
     * the instance lives keep the same expanded state.
     */
    private var expanded = false

    override fun getLayoutId() = R.layout.layout_fragment_appdetail_info

    override fun initViews() {
        binding = LayoutFragmentAppdetailInfoBinding.bind(rootView)

        // A missing or wrong-typed argument gives null. The description then shows only the label,
        // and the screenshot list is empty.
        val appInfo = (arguments?.getSerializable("appInfo") as? Sfgj.AppInfo)

        binding.desc.text = SpannedString(SpannableStringBuilder().apply {
            val color = ForegroundColorSpan(getViewColor(R.color.SF_Color02, binding.desc))
            val start = length
            append(getString(R.string.appdetail_info_desc))
            val end = length
            // The span covers only the label characters. SPAN_INCLUSIVE_EXCLUSIVE keeps the
            // description appended after end uncoloured.
            setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(appInfo?.description.orEmpty())
        })
        binding.desc.maxLines = if (expanded) Int.MAX_VALUE else 2
        binding.desc.setOnClickListener {
            // Ignore repeated clicks in quick succession
            if (ClickGuard.isFastClick()) return@setOnClickListener
            expanded = !expanded
            binding.desc.maxLines = if (expanded) Int.MAX_VALUE else 2
        }

        val picList: List<String> = appInfo?.screenshotsList ?: ArrayList<String>()
        binding.screenshots.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Read once, when the adapter is created, so card size and click behaviour follow the
            // orientation at that moment.
            private val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // Sizes are passed through pxForView. Portrait cards are 117 by 208 (tall), and
            // landscape cards are 248 by 139 (wide).
            private val cardWidth = if (isPortrait) 117 else 248
            private val cardHeight = if (isPortrait) 208 else 139
            override fun getItemCount() = picList.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
                RecyclerView.ViewHolder(AppCompatImageView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        pxForView(cardWidth, this),
                        pxForView(cardHeight, this),
                    )
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as AppCompatImageView).apply {
                    loadImageWithDefaults(picList[position], 4)
                    if (isPortrait) {
                        // No click listener is set in landscape, so tapping a screenshot there
                        // does nothing.
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            Router.navigateTo(
                                R.id.appDetailPicPreviewDialog,
                                Bundle().apply {
                                    putInt("previewPosition", position)
                                    // Copied into an ArrayList because putStringArrayList takes
                                    // only that type. The dialog reads this list and
                                    // previewPosition under the same keys.
                                    putStringArrayList("picList", ArrayList(picList))
                                },
                                it
                            )
                        }
                    }
                }
            }
        }

        binding.screenshots.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first card gets no left gap and every later card gets 12, so space appears
                // only between cards. For example, items 0, 1 and 2 get offsets 0, 12 and 12.
                outRect.left =
                    if (parent.getChildLayoutPosition(view) == 0) 0 else pxForView(12, parent)
            }
        })
    }
}
