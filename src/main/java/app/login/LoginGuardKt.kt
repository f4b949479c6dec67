/*
 * Runs an action only for a logged-in user. When the account service reports a login, the callback
 * runs at once. Otherwise a true "keyLoginState" on the current back-stack entry also runs it, and
 * anything else opens the login destination with "keyLoginAutoFinish" set. The View form forwards
 * to the Context form.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util.ui.findAppCompatActivity
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R

/**
 * 校验登录态
 *
 * @param login 已登录/登录指定账户成功 回调
 */
fun Context.requireLogin(login: () -> Unit) {
    // 已有登录信息
    val isLoggedIn = AccountService.getInstance().isLoggedIn()
    if (isLoggedIn) {
        // 执行下一步业务
        login()
    } else {
        // The stored login result is read only when the nav host has a primary fragment; a false
        // or missing value falls through.
        val primaryNavigationFragment = findAppCompatActivity()
            ?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment
        // 登录结果
        if (primaryNavigationFragment != null) {
            Router.getNavController(this, null)
                ?.currentBackStackEntry
                ?.savedStateHandle
                ?.getLiveData<Boolean>("keyLoginState")
                ?.value
                ?.let { if (it) { login(); return } }
        }
        // Reached on every logged-out call unless login() ran above.
        Router.navigateToId(
            this,
            R.id.loginFragment,
            Bundle().apply { putBoolean("keyLoginAutoFinish", true) }
        )
    }
}

/**
 * 校验登录态
 *
 * @param login 已登录/登录指定账户成功 回调
 *
 * @see [requireLogin]
 */
fun View.requireLoginFromView(login: () -> Unit) = context.requireLogin(login)
