/*
 * Retry action that reruns the fragment's login check and detail load.
 */
package com.drarotia.launcher.main.themestore.theme

class InitLoadingRetryAction(private val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkLoginAndLoad()
    }
}
