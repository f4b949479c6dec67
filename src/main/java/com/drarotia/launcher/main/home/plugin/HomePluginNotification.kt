/*
 * A lifecycle-aware view whose onLifecycleCreated hook is empty, so it adds no behaviour to
 * BaseLifecycleView.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import com.drarotia.launcher.main.widgets.BaseLifecycleView

class HomePluginNotification @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLifecycleView(context, attrs) {

    override fun onLifecycleCreated() {
    }
}
