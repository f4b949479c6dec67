/*
 * Login callback that, after a successful login, switches the store pager to the given tab without
 * animation and records it as currentIndex. close does nothing.
 */
package app.theme.notify

import login.LoginCallback
import com.drarotia.launcher.main.themestore.ThemeStoreFragment

class TabSelectCallback(private val fragment: ThemeStoreFragment, private val tabIndex: Int) :
    LoginCallback {
    private val smoothScroll = false

    override fun close() {
    }

    override fun onLoginSuccess() {
        fragment.binding.pager.setCurrentItem(tabIndex, smoothScroll)
        fragment.currentIndex = tabIndex
    }
}
