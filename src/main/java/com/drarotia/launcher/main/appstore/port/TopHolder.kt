/*
 * Holds a TopAdapter row and binds it once, so each bind reaches child views without new lookups.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutFragmentTopItemBinding

class TopHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: LayoutFragmentTopItemBinding
    init {
        binding = LayoutFragmentTopItemBinding.bind(itemView)
    }
}
