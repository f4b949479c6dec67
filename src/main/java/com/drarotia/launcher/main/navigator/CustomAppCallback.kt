/*
 * Rebuilds the custom app row of the navigator bar from a list of AppCustomBean entries. Each bean
 * is matched by package name against the installed apps held by LocalAppService. For each match, a
 * 48-unit cell is added that holds a 34-unit icon with click and long-click listeners. Some cells
 * also get a small badge reading 1. The local_app_sf_setting and local_app_app_local entries get
 * it when UpgradeService reports an update. The local_app_sf_wallpaper entry gets it while the
 * theme center has not been entered.
 */
package com.drarotia.launcher.main.navigator

import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import observers.ObserverUtils
import app.util.ui.getViewColor
import app.util.ui.loadDrawable
import app.util.ui.pxForView
import app.util.ui.scaleForView

class CustomAppCallback(
    private val fragment: NavigatorBarTheme3Fragment
) : (List<AppCustomBean>?) -> Unit {
    
    override fun invoke(beans: List<AppCustomBean>?) {
        // A null list leaves the current row untouched, while an empty list clears it.
        if (beans != null) {
            val linearLayout = fragment.binding.customApp
            // All views are removed first, so each new list replaces the row instead of adding to
            // it.
            linearLayout.removeAllViews()
            
            for (bean in beans) {
                val localAppList = LocalAppService.getInstance()
                    .allAppsData.value
                // If the installed-app list has not loaded yet, every bean is skipped and the row
                // stays empty until the custom app list is emitted again.
                if (localAppList == null) {
                    continue
                }
                // Beans whose package is not installed locally are skipped; if the local list
                // holds a package twice, its first entry is used.
                val localAppInfo =
                    localAppList.firstOrNull { bean.pkgName == it.pkg } ?: continue
                
                // The FrameLayout lets a badge overlap the icon column at the cell's top end
                // corner; the column itself is pushed down by a 7-unit top margin.
                val frameLayout = FrameLayout(linearLayout.context)
                
                val linearLayout2 = LinearLayout(frameLayout.context)
                linearLayout2.orientation = LinearLayout.VERTICAL
                linearLayout2.gravity = Gravity.CENTER_HORIZONTAL
                
                val imageView = AppCompatImageView(linearLayout2.context)
                imageView.loadDrawable(
                    localAppInfo.icon, 8
                )
                // Each icon gets its own click listener bound to its app info, while the
                // long-click listener only needs the fragment.
                imageView.setOnClickListener(
                    AppItemClickListener(localAppInfo, imageView)
                )
                imageView.setOnLongClickListener(
                    AppItemLongClickListener(fragment)
                )
                
                linearLayout2.addView(
                    imageView, LinearLayout.LayoutParams(
                        34.scaleForView(linearLayout2), 34.scaleForView(linearLayout2)
                    )
                )
                
                frameLayout.addView(
                    linearLayout2, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = 7.pxForView(frameLayout)
                    }
                )
                
                // The update badge is decided per cell from the latest UpgradeService value, and a
                // null value counts as no update.
                val upVisible =
                    UpgradeService.instance.updateLiveData.value?.isHasUpdate == true
                if (upVisible) {
                    if (ObserverUtils.sameString(localAppInfo.pkg, "local_app_sf_setting") ||
                        ObserverUtils.sameString(localAppInfo.pkg, "local_app_app_local")
                    ) {
                        val notificationUnReadView = AppCompatTextView(frameLayout.context)
                        notificationUnReadView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        notificationUnReadView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, 10.scaleForView(notificationUnReadView).toFloat()
                        )
                        notificationUnReadView.setTextColor(R.color.White01.getViewColor(notificationUnReadView))
                        notificationUnReadView.gravity = Gravity.CENTER
                        notificationUnReadView.text = "1"
                        
                        frameLayout.addView(
                            notificationUnReadView,
                            FrameLayout.LayoutParams(
                                14.scaleForView(frameLayout),
                                14.scaleForView(frameLayout)
                            ).apply {
                                gravity = Gravity.END
                            })
                    }
                }
                
                // The wallpaper badge does not depend on updates; it shows until HomeThemeService
                // reports that the theme center has been entered.
                if (ObserverUtils.sameString(localAppInfo.pkg, "local_app_sf_wallpaper")) {
                    val themeUnReadVisible =
                        !HomeThemeService.instance.isThemeCenterEntered()
                    if (themeUnReadVisible) {
                        val notificationUnReadView =
                            AppCompatTextView(frameLayout.context)
                        notificationUnReadView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        notificationUnReadView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            10.pxForView(notificationUnReadView).toFloat()
                        )
                        notificationUnReadView.setTextColor(R.color.White01.getViewColor(notificationUnReadView))
                        notificationUnReadView.gravity = Gravity.CENTER
                        notificationUnReadView.text = "1"
                        
                        frameLayout.addView(
                            notificationUnReadView,
                            FrameLayout.LayoutParams(
                                14.pxForView(frameLayout),
                                14.pxForView(frameLayout)
                            ).apply {
                                gravity = Gravity.END
                            })
                    }
                }
                
                // Each cell is 48 by 48 with an 18-unit right margin, so every cell, the last one
                // included, is followed by a gap.
                linearLayout.addView(
                    frameLayout, LinearLayout.LayoutParams(
                        48.scaleForView(linearLayout), 48.scaleForView(linearLayout)
                    ).apply {
                        rightMargin = 18.pxForView(linearLayout)
                    }
                )
            }
        }
    }
    
}
