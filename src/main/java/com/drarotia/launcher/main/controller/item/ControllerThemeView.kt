/*
 * A theme tile that inflates its layout once in init and marks itself selected when the stored
 * night mode is MODE_NIGHT_YES. A long press sends a back press to the hosting activity and then
 * opens the theme settings route.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.databinding.LayoutViewControllerItemThemeBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.theme.ThemeService
import click.ClickGuard
import app.util.ui.findActivity

class ControllerThemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        val binding = LayoutViewControllerItemThemeBinding.inflate(
            LayoutInflater.from(context),
            this@ControllerThemeView,
            false,
        )
        addView(binding.root)

        binding.apply {
            val themeService = ThemeService.instance

            // The selected state is read only here, at construction, so it reflects the night mode
            // at the time the view was built.
            root.isSelected = ThemeService.getNightMode() == MODE_NIGHT_YES
            root.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                ThemeService.instance
            }

            // Both branches return true, so the long press is always consumed and no click fires
            // on release, even when the press is throttled.
            root.setOnLongClickListener {
                if (ClickGuard.isFastClick()) return@setOnLongClickListener true
                // If no activity can be found from the context, the back press is skipped and only
                // the route is opened.
                root.context.findActivity()?.onBackPressed()
                Router.openRouterFromView(
                    root,
                    "drarotia://launcher/setting/theme",
                )
                true
            }
        }
    }
}
