/*
 * Restores the scroll offset saved on the activity's backStack once, just before the recycler next
 * draws.
 */
package com.drarotia.launcher.main.filemanager

import android.view.ViewTreeObserver
import scroll.ScrollState

/**
 * RecyclerView 布局完成前回滚到上一级滚动位置。
 */
internal class ScrollRestoreOnPreDraw(
    private val activity: FileManagerListAct,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val recycler = activity.binding.content
        // Removing the listener first makes it fire only once per registration.
        recycler.viewTreeObserver.removeOnPreDrawListener(this)
        val state: ScrollState? = activity.backStack.pop()
        if (state != null) {
            recycler.scrollBy(0, state.scrollY)
        }
        // Returning false cancels this frame, so the next frame draws the scrolled position.
        return false
    }
}
