/*
 * Builds the first portrait page of theme 2: initViews binds the layout, puts the status bar
 * fragment into its container and observes the custom app list, rebuilding the row of app icons
 * plus the trailing add tile on each emission. Each custom entry is matched against the local app
 * list to get its icon, name and launch target. onResume reads the binding to show or hide the
 * status bar container, so it relies on initViews having run first.
 */
package com.drarotia.launcher.main.home.portrait

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.launch.openApp
import app.util.ui.hideInvisible
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.showView
import app.files.BudingSwitch
import click.ClickGuard
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme2FirstSubBinding
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R

/**
 * First page of the portrait theme 2 home: the theme 2 status bar on top and the row of custom
 * apps, ending with the tile that opens the custom app editor.
 */
class PortHomeTheme2FirstSubFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentPortHomeTheme2FirstSubBinding
    /**
     * Created with the page fragment, so the instance placed in the container is always the one
     * this field holds.
     */
    private val statusBarFragment = StatusBarTheme2Fragment()

    override fun getLayoutId() = R.layout.layout_fragment_port_home_theme2_first_sub

    override fun initViews() {
        binding = LayoutFragmentPortHomeTheme2FirstSubBinding.bind(rootView)
        // commitAllowingStateLoss commits even after the state has been saved, at the risk of the
        // transaction not being restored.
        childFragmentManager.beginTransaction().replace(R.id.container_view_car, statusBarFragment)
            .commitAllowingStateLoss()

        // Each emission rebuilds the row; a null list leaves it as it is.
        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) { appList ->
            if (appList == null) return@observe
            val row = binding.navigatorContainer
            row.removeAllViews()
            row.orientation = LinearLayout.HORIZONTAL
            // Computed once per emission and used as both width and height of every app icon and
            // of the add tile.
            val size = 96.scaleForView(row)
            // Entries with no installed match in the local app list are skipped.
            appList.filter { it.pkgName != "local_app_app_local" }.forEach { bean ->
                val app = LocalAppService.getInstance().allAppsData.value
                    ?.firstOrNull { it.pkg == bean.pkgName } ?: return@forEach
                val icon = AppCompatImageView(row.context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageDrawable(app.icon)
                    contentDescription = app.name
                    setOnClickListener {
                        // Repeated taps within the guard's window are dropped.
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        // An app with a router uri is opened in-launcher; otherwise its usage is
                        // recorded before the package is launched.
                        if (app.uri.isNotEmpty()) {
                            Router.openOrPopBackFromView(it, app.uri)
                        } else {
                            AppHistoryService.getInstance().saveUsage(app.pkg)
                            openApp(app.pkg)
                        }
                    }
                }
                row.addView(icon, LinearLayout.LayoutParams(size, size).apply {
                    // Only app icons get the right margin, so the add tile follows the last icon
                    // with the same gap and nothing trails it.
                    rightMargin = 22.pxForView(row)
                })
            }
            val add = AppCompatImageView(row.context).apply {
                setImageResource(R.drawable.icon_theme2_custom_app_add)
                setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    Router.openOrPopBackFromView(it, "drarotia://launcher/app/custom/edit/theme2")
                }
            }
            // Added after the null check on every emission, so an empty custom list still shows
            // the add tile alone.
            row.addView(add, LinearLayout.LayoutParams(size, size))
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to the switch shows on returning to the page.
        if (BudingSwitch.statusBarEnabled) {
            binding.containerViewCar.showView()
        } else {
            binding.containerViewCar.hideInvisible()
        }
    }
}
