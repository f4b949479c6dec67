/*
 * Holds one recommended-app row and its view binding, built once per holder so each bind call
 * reuses it.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutAppItemRecommendBinding

class RecommendItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: LayoutAppItemRecommendBinding
    init {
        binding = LayoutAppItemRecommendBinding.bind(itemView)
    }
}
