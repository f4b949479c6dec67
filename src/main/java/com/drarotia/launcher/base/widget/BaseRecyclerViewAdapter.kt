/*
 * Inflates the layout from getLayoutId for every view type and passes the view to the subclass's
 * createViewHolder.
 */
package com.drarotia.launcher.base.widget

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseRecyclerViewAdapter<T>(list: List<T>? = null) :
    BaseRecyclerViewItemAdapter<T>(list) {

    abstract fun getLayoutId():Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> {
        // attachToRoot is false because RecyclerView adds the view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return this.createViewHolder(inflate)
    }

}
