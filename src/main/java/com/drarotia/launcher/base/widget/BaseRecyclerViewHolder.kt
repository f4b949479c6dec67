package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * bindData receives the item together with its position when it is bound. A holder overrides
 * either bindData or update (the form the code-built adapters use).
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View):RecyclerView.ViewHolder(itemView) {

    open fun bindData(data:T,position: Int) = update(data, position)

    open fun update(data: T, position: Int) {
        throw UnsupportedOperationException("${javaClass.name} overrides neither bindData nor update")
    }
}
