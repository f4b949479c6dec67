package com.drarotia.launcher.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.login.requireLogin
import app.navigation.NavigationTracker
import app.util.ui.findActivity
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcherv4.R

/**
 * Single tracker shared by every call in this file; only its launcherUris list is read here, as
 * the route prefixes that trigger the login checks.
 */
private val routerConfig= NavigationTracker()


fun Context.findNavController(action: (NavController.() -> Unit)?): NavController? {
    val mainActivity = this.findActivity() ?: return null
    // Navigation.findNavController throws when the view or its controller is missing. Any such
    // failure, or one thrown by action, is printed and turned into null.
    return runCatching {
        Navigation.findNavController(mainActivity, R.id.nav_host_fragment).also {
            action?.invoke(it)
        }
    }.getOrElse {
        it.printStackTrace()
        null
    }
}
fun View.findNavControllerView(action: (NavController.() -> Unit)?): NavController? =context.findNavController(action)


fun View.navigateTo(@IdRes resId: Int, mBundle: Bundle?) = context?.navigateTo(resId, mBundle)

fun Context?.navigateTo(
    @IdRes resId: Int,
    mBundle: Bundle?
) {
    if (this == null) return
    // With no activity behind the context, the call returns without doing anything.
    val activity = findActivity() ?: return

    val (destId, processedBundle) = NavigationTracker.trackNavigation(this, resId, mBundle)

    // Unlike findNavController above, this lookup is not guarded, so a missing nav host throws to
    // the caller.
    Navigation.findNavController(activity, R.id.nav_host_fragment)
        .navigate(destId, processedBundle, null)
}



fun View.openCustomTabs(router: String) = context.openCustomTabs(router)
fun Context?.openCustomTabs(router: String) {
    if (this == null) return
    val activity = findActivity() ?: return
    val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
    // If a login-gated route is requested while the login page, identified by its deep link, is on
    // screen, the login page is popped and the route is not opened.
    if (routerConfig.launcherUris.any { router.startsWith(it) } && navController
            .currentDestination?.hasDeepLink(Uri.parse("drarotia://launcher/login")) == true
    ) {

        navController.popBackStack()

        return
    }
    // Holds the uri to navigate to at the end. It is emptied when the route is handed to an
    // external intent, which makes the final navigate step skip.
    var deepLink = router

    // 尝试解析为深度链接（内部跳转）
    if (!router.startsWith("drarotia://launcher")) {
        // 如果是外部URL，用sfcar://launcher/url包装
        if (Patterns.WEB_URL.matcher(deepLink).matches()) {
            // The web url becomes the url query parameter of the internal url route.
            deepLink = Uri.parse("drarotia://launcher/url")
                .buildUpon()
                .appendQueryParameter("url", Uri.encode(deepLink))
                .toString()
        } else {
            // 上述都不是，只能用Intent.ACTION_VIEW
            deepLink = ""
            // If no app can handle the uri, the failure only shows a toast. deepLink is already
            // empty, so nothing else runs.
            kotlin.runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(router))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 确保从非Activity启动也能工作
                startActivity(intent)
            }.onFailure {
                ToastUtils.showLong(R.string.router_open_error)

            }

        }
    } else {
        // The login gate applies only to internal routes. A logged-out user asking for a gated
        // prefix gets requireLogin with a callback that calls openCustomTabs again with the same
        // router, so all the checks above run a second time.
        if (!AccountService.getInstance().isLoggedIn()) {
            val requiredLoginRoute = routerConfig.launcherUris.any { router.startsWith(it) } // 是否是需要登陆的页面


            if (requiredLoginRoute) {
                // 需要登录
                this@openCustomTabs.requireLogin {
                    // 登陆后且是登陆需求需要重新跳转
                    openCustomTabs(router)
                }
                // Returning here skips both history recording and navigation until the retry.
                return
            }
        }
        // 记录应用中心访问
        when (router) {
            "drarotia://launcher/appstore",
            "drarotia://launcher/theme/store",
            "drarotia://launcher/setting" -> {
                val historyKey = when (router) {
                    "drarotia://launcher/setting" -> "local_app_sf_setting"
                    "drarotia://launcher/light/appstore" -> "local_app_light_appstore"
                    "drarotia://launcher/theme/store" -> "local_app_sf_wallpaper"
                    "drarotia://launcher/appstore" -> "local_app_appstore"
                    else -> null
                }
                if (historyKey != null) {
                    // Records usage under the key mapped from the matched route.
                    AppHistoryService.getInstance().saveUsage(historyKey)
                }
            }
        }
    }

    // 如果 deepLink 有值才执行跳转
    if (deepLink.isEmpty()) return


    // navigate(Uri) throws if no destination in the graph declares a matching deep link.
    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(Uri.parse(deepLink), null)
}

fun done(view: View) {
    // Does nothing when no controller is found.
    view.context.findNavController(null)?.apply { popBackStack() }
}

fun showDialog(mBundle: Bundle?, view: View){
    view.context?.apply {
        // This return leaves showDialog itself, because apply is inlined.
        val activity = findActivity() ?: return
        // Always targets weTapPluginCenterDialog; the only navigation option set is the
        // slide_in_bottom animation used when popping back to this entry.
        val (destId, processedBundle) = NavigationTracker.trackNavigation(view.context, R.id.weTapPluginCenterDialog, mBundle)
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destId, processedBundle, NavOptions.Builder()
            .setPopEnterAnim(R.anim.slide_in_bottom)
            .build())
    }
}

fun View.openOrPopBack(router: String){
    context.openOrPopBack(router)
}
fun Context?.openOrPopBack(router: String){
    this?.apply {
        val activity = findActivity() ?: return
        // True when the current destination declares router as one of its deep links. Calling
        // again with the route of the page on screen closes that page instead of opening a second
        // copy.
        val popBack =  Navigation.findNavController(activity, R.id.nav_host_fragment)
            .currentDestination?.hasDeepLink(Uri.parse(router)) == true
        if (popBack){
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()
        }else{
            // In every other case the route goes through the full openCustomTabs handling.
            openCustomTabs(router)
        }
    }
}

/**
 * The navigation calls above in the static form callers use (`Router.xxx(...)`); each one hands
 * over to the function it names, so routes, login checks and history stay in one place.
 */
object Router {

    /** Navigates to the destination [resId] from the activity that holds [view]. */
    @JvmStatic
    fun navigateToIdFromView(@IdRes resId: Int, mBundle: Bundle?, view: View) {
        view.navigateTo(resId, mBundle)
    }

    @JvmStatic
    fun navigate(@IdRes resId: Int, mBundle: Bundle?, view: View) = navigateToIdFromView(resId, mBundle, view)

    @JvmStatic
    fun navigateTo(@IdRes resId: Int, mBundle: Bundle?, view: View) = navigateToIdFromView(resId, mBundle, view)

    @JvmStatic
    fun navigateFromView(@IdRes resId: Int, mBundle: Bundle?, view: View) = navigateToIdFromView(resId, mBundle, view)

    /** Navigates to the destination [resId] from the activity behind [context]; no-op for null. */
    @JvmStatic
    fun navigateToId(context: Context?, @IdRes resId: Int, mBundle: Bundle?) {
        context.navigateTo(resId, mBundle)
    }

    @JvmStatic
    fun navigateFromContext(context: Context?, @IdRes resId: Int, mBundle: Bundle?) = navigateToId(context, resId, mBundle)

    /** Opens a route (deep link, web url wrapped as drarotia://launcher/url, or any other uri). */
    @JvmStatic
    fun openRouter(context: Context?, router: String) {
        context.openCustomTabs(router)
    }

    @JvmStatic
    fun openUri(context: Context?, router: String) = openRouter(context, router)

    @JvmStatic
    fun openRouterFromView(view: View, router: String) {
        view.openCustomTabs(router)
    }

    /** Closes the current page when it is [router], else opens [router]. */
    @JvmStatic
    fun openOrPopBack(context: Context?, router: String) {
        context.openOrPopBack(router)
    }

    @JvmStatic
    fun openOrPopBackFromView(view: View, router: String) {
        view.openOrPopBack(router)
    }

    /**
     * A null context gives null without looking anything up.
     */
    @JvmStatic
    @JvmOverloads
    fun findNavController(context: Context?, action: (NavController.() -> Unit)? = null): NavController? =
        context?.findNavController(action)

    @JvmStatic
    @JvmOverloads
    fun findNavController(view: View, action: (NavController.() -> Unit)? = null): NavController? =
        view.findNavControllerView(action)

    @JvmStatic
    fun getNavController(context: Context?, action: (NavController.() -> Unit)?): NavController? =
        findNavController(context, action)

    /** Like [findNavController], with the controller passed to [action] as its argument. */
    @JvmStatic
    fun findNavControllerFromView(view: View, action: ((NavController) -> Unit)?): NavController? =
        view.findNavControllerView(action)

    /** Pops the current page. */
    @JvmStatic
    fun navigateBack(view: View) {
        // Pops the current page, or does nothing when no controller is found.
        done(view)
    }
}
