/*
 * A dialog fragment base that inflates the subclass layout and calls initViews once the view
 * exists. Before the dialog starts, onStart makes its window transparent and full-size and applies
 * AppUtils2's style. It then runs the framework start inside runWithWindowFlag. When the fragment
 * has no dialog, it simply starts normally.
 */
package com.drarotia.launcher.base.page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.theme3.AppUtils2

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // getLayoutId must be overridden: with the default of -1, the !! throws a
        // NullPointerException.
        rootView = (if (getLayoutId() == -1) {
            null
        } else {
            inflater.inflate(getLayoutId(), container, false)
        })!!
        if (Looper.myLooper() == Looper.getMainLooper()) {
            kotlin.runCatching {
            }
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This method is final, so subclasses do their view setup in initViews, which runs after the
     * framework callback.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        val currentDialog = dialog
        if (currentDialog == null) {
            super.onStart()
            return
        }
        // The window is styled before super.onStart, so the settings are in place by the time the
        // framework shows the dialog.
        AppUtils2.applyWindowStyle(currentDialog)
        currentDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        currentDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        AppUtils2.runWithWindowFlag(currentDialog) {
            super.onStart()
        }
    }

    abstract fun initViews()

    open fun getLayoutId(): Int {
        return -1
    }
}
