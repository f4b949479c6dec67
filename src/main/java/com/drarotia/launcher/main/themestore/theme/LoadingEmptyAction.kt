/*
 * Switches the fragment's load layout to its empty state when invoked.
 */
package com.drarotia.launcher.main.themestore.theme

class LoadingEmptyAction(private val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.loadLayout.showEmpty()
    }
}
