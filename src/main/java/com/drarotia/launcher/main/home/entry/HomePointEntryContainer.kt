/*
 * A home-screen entry view that, while attached, shows the current light app's icon or, if there
 * is none, the sf view. A click reads the same LiveData value again, so it starts that light app
 * with source "home" or, when the value is null, opens the theme store route.
 */
package com.drarotia.launcher.main.home.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.databinding.LayoutHomePointEntryViewBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.router.Router
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.loadImage
import app.util.ui.showView

class HomePointEntryContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflating with attachToParent true adds the layout as a child of this container.
     */
    private val thisBinding: LayoutHomePointEntryViewBinding =
        LayoutHomePointEntryViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onLifecycleCreated() {
        thisBinding.root.setOnClickListener {
            // Clicks that ClickGuard reports as too fast are ignored.
            if (ClickGuard.isFastClick()) return@setOnClickListener

            LightAppContainerActivity.liveAppAlias.value?.let {
                LightAppContainerActivity.AppStarter.start(context, it, "home")
            } ?: Router.openRouterFromView(this@HomePointEntryContainer, "drarotia://launcher/theme/store")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        LightAppContainerActivity.liveAppAlias.observe(this) {
            // With an alias, lightApp is shown with data.icon and sf is removed; otherwise sf is
            // shown and lightApp is removed.
            LightAppContainerActivity.liveAppAlias.value?.let { data ->
                thisBinding.lightApp.showView()
                thisBinding.sf.hideGone()
                thisBinding.lightApp.loadImage(data.icon)
            } ?: run {
                thisBinding.lightApp.hideGone()
                thisBinding.sf.showView()
            }
        }
    }

}
