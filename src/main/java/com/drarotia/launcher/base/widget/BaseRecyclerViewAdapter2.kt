package com.drarotia.launcher.base.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Like BaseRecyclerViewAdapter, but the item views are built in code by getItemView, per view
 * type, instead of inflated from one layout. Holders fill their views in update.
 */
abstract class BaseRecyclerViewAdapter2<T>(list: List<T>? = null) :
    BaseRecyclerViewItemAdapter<T>(list) {

    abstract fun getItemView(viewType: Int, context: Context): View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> {
        return createViewHolder(getItemView(viewType, parent.context))
    }

    /** Replaces the items and redraws, as replaceItems does. */
    fun updateData(list: List<T>?) = replaceItems(list)
}
