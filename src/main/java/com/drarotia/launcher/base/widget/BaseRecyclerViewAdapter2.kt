package com.drarotia.launcher.base.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose item views are built in code (getItemView) instead of inflated from a layout. The
 * items are copied from the given list; updateData replaces them.
 */
abstract class BaseRecyclerViewAdapter2<T>(list: List<T>?) : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {

    @JvmField
    val items = ArrayList<T>()

    init {
        list?.let { items.addAll(it) }
    }

    /** Builds the item view of one view type. */
    abstract fun getItemView(viewType: Int, context: Context): View

    abstract fun createViewHolder(itemView: View): BaseRecyclerViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> =
        createViewHolder(getItemView(viewType, parent.context))

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        holder.bindData(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    /** Replaces all items and redraws the list. */
    fun updateData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
