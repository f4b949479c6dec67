/*
 * A fragment base that inflates the subclass layout into rootView, runs initViews after the view
 * is created, and ties BusUtils registration to the view lifecycle. It registers in onViewCreated
 * and unregisters in onDestroyView, in both cases only when isEventBusEnabled is true. By default
 * that holds only for AppLocalFragment instances. Subclasses that keep one root view across
 * recreations override isCacheView, so that view is detached from its old parent when destroyed.
 */
package com.drarotia.launcher.base.page

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.main.app.AppLocalFragment
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseFragment : Fragment() {

    lateinit var rootView: View

    // the forms the subclasses read the root view in
    @get:JvmName("rootView2Value")
    val rootView2: View get() = rootView

    @JvmName("rootViewValue")
    fun getRootView(): View = rootView

    fun getRootView2(): View = rootView

    fun requireRootView(): View = rootView

    /**
     * mainHandler always posts to the main looper, whichever thread creates the fragment.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    var pendingCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With the default getLayoutId of -1, the !! throws, so subclasses that reach this method
        // must override it.
        rootView = (if (getLayoutId() == -1) {
            null
        } else {
            inflater.inflate(getLayoutId(), container, false)
        })!!
        return rootView
    }

    open fun isEventBusEnabled(): Boolean {
        return this is AppLocalFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The density conversion runs only on the main looper, and any failure is swallowed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            kotlin.runCatching {
                AutoSizeCompat.autoConvertDensityOfGlobal(this.resources)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A cached root is returned again by the next onCreateView, so it leaves its old parent.
        if (isCacheView()) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
        if (isEventBusEnabled()) {
            BusUtils.unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseCleanup()
    }

    open fun onPauseCleanup() {
    }

    /**
     * Any exception from the framework onStart is printed and swallowed. Because the method is
     * final, subclasses cannot add start logic here.
     */
    final override fun onStart() {
        kotlin.runCatching {
            super.onStart()
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before initViews, so bus events posted during view setup can
        // already reach this fragment.
        if (isEventBusEnabled()) {
            BusUtils.register(this)
        }
        initViews()
    }

    abstract fun initViews()

    /** True when onCreateView returns the same view every time (a binding kept by the fragment). */
    open fun isCacheView(): Boolean = false

    open fun getLayoutId(): Int {
        return -1
    }

    /**
     * Posts the fragment itself under key_close_nav_fragment, so a bus subscriber can close it.
     */
    open fun closeFragment() = BusUtils.post("key_close_nav_fragment", this)
}
