/*
 * A dark-mode callback that ignores the flag it receives.
 */
package com.drarotia.launcher.service.wallpaper

internal object AttachWithShadowNoop : (Boolean) -> Unit {
    override fun invoke(darkMode: Boolean) = Unit
}
