/*
 * Handles a tap on an item shown by CustomAppViewHolder by branching on the bean's toType string.
 * "0" launches the installed package or opens the app route with its package name, "1" starts
 * LightAppContainerActivity with a built LightApp message, "2" opens the theme store or a
 * wallpaper preview after a login check, and "3" opens the upgrade route. A tap is dropped first
 * when ClickGuard reports it blocked.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.sf.base.LightAppOuterClass
import com.sf.base.Wallpapger
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcherv4.R
import app.util.PackageUtils
import login.requireLogin
import click.ClickGuard

class CustomAppClickListener1(
    private val holder: CustomAppViewHolder,
    private val bean: InfoNewsBean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickGuard.isBlocked()) return
        // Any toType other than "0" to "3" matches no branch, so the tap does nothing.
        when (bean.toType) {
            "0" -> {
                val context = holder.binding.root.context
                val packageName = bean.packageName
                if (!PackageUtils.isPackageInstalled(packageName)) {
                    val router = Uri.parse("drarotia://launcher/app")
                        .buildUpon()
                        .appendQueryParameter("package_name", packageName)
                        .toString()
                    Router.openOrPopBack(context, router)
                } else {
                    // runCatching keeps a failed launch from propagating out of onClick; the error
                    // is only printed.
                    runCatching {
                        context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
                    }.onFailure { it.printStackTrace() }
                }
            }

            "1" -> {
                // A null lightApp makes this branch a no-op.
                bean.lightApp?.let { lightAppBean ->
                    val lightApp = LightAppOuterClass.LightApp.newBuilder().run {
                        id = lightAppBean.id
                        name = lightAppBean.name
                        icon = lightAppBean.icon
                        url = lightAppBean.url
                        showMode = lightAppBean.showMode
                        this
                    }.build()
                    LightAppContainerActivity.AppStarter.start(
                        holder.binding.root.context,
                        lightApp,
                        "infoNews"
                    )
                }
            }

            "2" -> {
                if (bean.wallpaper == null) {
                    Router.openRouterFromView(view, "drarotia://launcher/theme/store")
                } else {
                    // A local function lets the same navigation run either directly or as the
                    // callback given to requireLogin.
                    fun gotoWallpaperSet() {
                        val wallpaper = Wallpapger.SFWallpaper.newBuilder().run {
                            id = bean.wallpaper!!.id
                            // This inner run ends in build(), so image receives the built Image,
                            // not its builder.
                            image = Wallpapger.Image.newBuilder().run {
                                url = bean.wallpaper!!.url
                                urlThumnail = bean.wallpaper!!.urlThumnail
                                urlBlur = bean.wallpaper!!.urlBlur
                                avgColor = bean.wallpaper!!.avgColor
                                build()
                            }
                            build()
                        }
                        val bundle = Bundle().apply {
                            putSerializable("key_wallpaper", wallpaper)
                        }
                        Router.navigateToIdFromView(R.id.wallpaperPreviewFragment, bundle, view)
                    }
                    // Logged-in users reach the preview at once; otherwise the preview runs only
                    // through requireLogin's callback.
                    if (AccountService.getInstance().isLoggedIn()) {
                        gotoWallpaperSet()
                    } else {
                        requireLogin(holder.binding.root.context) {
                            gotoWallpaperSet()
                        }
                    }
                }
            }

            "3" -> {
                Router.openRouter(view.context, "drarotia://launcher/upgrade")
            }
        }
    }
}
