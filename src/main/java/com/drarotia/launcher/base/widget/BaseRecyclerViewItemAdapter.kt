/*
 * Holds the adapter's rows in its own items list, filled from the constructor list or
 * replaceItems, and passes each row with its position to the holder's bindData.
 */
package com.drarotia.launcher.base.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewItemAdapter<T>(list: List<T>?) : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {

    @JvmField
    val items = ArrayList<T>()

    init {
        list?.takeIf { it.isNotEmpty() }?.let {
            items.addAll(it)
        }
    }

    abstract fun createViewHolder(view:View):BaseRecyclerViewHolder<T>

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        val data = items[position]
        holder.bindData(data, position)
    }

    /**
     * A null list is ignored and triggers no refresh; an empty list clears items and still
     * notifies.
     */
    fun replaceItems(list: List<T>?){
        if (list != null){
            items.clear()
            if (list.isNotEmpty()) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
