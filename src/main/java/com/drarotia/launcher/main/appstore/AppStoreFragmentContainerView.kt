/*
 * Hosts app store content as a view that finds a fragment manager when it is attached to a window.
 * It prefers the child fragment manager of the fragment that encloses it and falls back to the
 * activity's support fragment manager. It then logs the current screen orientation. Its detach,
 * save and restore hooks only log and defer to the superclass.
 */
package com.drarotia.launcher.main.appstore

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreContainerViewBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import app.util.ui.findAppCompatActivity

class AppStoreFragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    var fragmentPort: Fragment? = null
    var fragmentLand: Fragment? = null

    val binding: LayoutFragmentAppstoreContainerViewBinding?
        get() = null

    override fun onLifecycleCreated() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = findAppCompatActivity(context)
        // findFragment throws when the view is not inside a fragment, and runCatching turns that
        // into null so the activity's manager is used instead.
        val fm = runCatching {
            findFragment<Fragment>().childFragmentManager
        }.getOrNull() ?: activity?.supportFragmentManager
        if (fm != null) {
            LogUtils.d("___isLan__" + ScreenUtils.isLandscape().toString())
            ScreenUtils.isLandscape()
            // There is no container binding to host the fragments.
            throw NullPointerException()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("onDetachedFromWindow___")
    }

    /**
     * Restoring is left entirely to the superclass, with a log of the state it received.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        LogUtils.d("onRestoreInstanceState___$state")
    }

    /**
     * The superclass's saved state is returned unchanged, so this override adds no state of its
     * own.
     */
    override fun onSaveInstanceState(): Parcelable? {
        LogUtils.d("onSaveInstanceState___")
        return super.onSaveInstanceState()
    }
}
