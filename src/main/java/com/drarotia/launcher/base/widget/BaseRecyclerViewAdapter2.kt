package com.drarotia.launcher.base.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Adapter whose item views are built in code: getItemView makes the view for a view type, and
 * createViewHolder wraps it. The items are copied from the list given (see
 * [BaseRecyclerViewItemAdapter]).
 */
abstract class BaseRecyclerViewAdapter2<T>(list: List<T>? = null) :
    BaseRecyclerViewItemAdapter<T>(list) {

    abstract fun getItemView(viewType: Int, context: Context): View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> {
        return createViewHolder(getItemView(viewType, parent.context))
    }

    /** Replaces the items and redraws the list. */
    fun updateData(list: List<T>) = replaceItems(list)
}
