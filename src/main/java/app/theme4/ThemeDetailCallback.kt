/*
 * Continues the theme detail screen after login: success shows the layout and requests the theme's
 * details.
 */
package app.theme4

import app.util.ui.findActivity
import app.util.ui.showView
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import login.LoginCallback

class ThemeDetailCallback(private val fragment: ThemeDetailFragment) : LoginCallback {
    override fun onLoginSuccess() {
        fragment.binding.rootLayout.showView()
        fragment.viewModelDelegate.requestThemeDetail(fragment.themeId)
    }

    override fun close() {
        // The safe calls skip going back when the fragment has no context or no activity is found.
        fragment.context?.findActivity()?.onBackPressed()
    }
}
