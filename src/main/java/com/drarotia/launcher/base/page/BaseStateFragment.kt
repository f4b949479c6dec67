/*
 * A fragment base that can return a view built by the subclass in createCachedView instead of
 * inflating a layout. When that view is non-null, onViewCreated skips initViews, and only
 * AppLocalFragment instances register on the bus. When it is null, the normal BaseFragment
 * inflation and setup run, and resumed is reset to false.
 */
package com.drarotia.launcher.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.app.AppLocalFragment

abstract class BaseStateFragment : BaseFragment() {

    var cachedView: View? = null
    var resumed = false

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A cached view is assumed to be set up already, so initViews and the base registration
        // run only on the inflating path.
        if (cachedView == null) {
            LogUtils.d("onViewCreated___")
            super.onViewCreated(view, savedInstanceState)
        } else {
            if ((this as Any) is AppLocalFragment) {
                BusUtils.register(
                    this
                )
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // createCachedView is called on every onCreateView, so cachedView always holds the result
        // of the most recent call.
        cachedView = createCachedView()
        return cachedView ?: run {
            resumed = false
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * resumed becomes true on the first resume after an inflating onCreateView and stays true
     * until the next one. A cached view leaves it unchanged.
     */
    final override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        }
    }

    abstract fun createCachedView(): View?
}
