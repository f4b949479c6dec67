/*
 * Configures an ItemTouchHelper in which a long press does not start dragging and swiping is
 * disabled, so items move only when a drag is started by code elsewhere. getMovementFlags picks
 * the allowed directions from the layout manager type. The other overrides log each callback under
 * the "drag" tag before deferring to the base class or reading adapter positions.
 */
package com.drarotia.launcher.main.controller.move

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ItemTouchCallBack: ItemTouchHelper.Callback() {
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        Log.i("drag", "getMovementFlags")
        // Grid and staggered grid managers allow dragging UP, DOWN, LEFT and RIGHT. Any other
        // manager, such as a linear list, is limited to vertical dragging.
        val dragFlags = if( recyclerView.layoutManager is GridLayoutManager
            || recyclerView.layoutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.DOWN or ItemTouchHelper.UP
        }
        // Swipe flags are zero for grids and RIGHT otherwise, but isItemViewSwipeEnabled returning
        // false keeps the helper from starting a swipe by itself.
        val swipeFlags = if( recyclerView.layoutManager is GridLayoutManager
            || recyclerView.layoutManager is StaggeredGridLayoutManager) {
            0
        } else {
            ItemTouchHelper.RIGHT
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Log.i("drag", "onSelectedChanged")
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        Log.i("drag", "clearView")
        super.clearView(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Log.i("drag", "onMove")
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        throw NullPointerException()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Log.i("drag", "onSwiped")
        val position = viewHolder.adapterPosition
        throw NullPointerException()
    }
}
