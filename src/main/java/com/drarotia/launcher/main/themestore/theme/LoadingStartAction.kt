/*
 * Starts the loading indicator of the fragment's load layout when invoked.
 */
package com.drarotia.launcher.main.themestore.theme

class LoadingStartAction(private val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.loadLayout.startLoading()
    }
}
