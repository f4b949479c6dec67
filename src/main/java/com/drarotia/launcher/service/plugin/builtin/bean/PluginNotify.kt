/*
 * A closed set of singleton notification kinds for plugins, with Plugin as a string constant;
 * @Keep stops code shrinkers from renaming or removing them.
 */
package com.drarotia.launcher.service.plugin.builtin.bean

import androidx.annotation.Keep

/**
 * Because the class is sealed, a when expression that covers every object here needs no else
 * branch.
 */
@Keep
sealed class PluginNotify {
    companion object {
        const val Plugin = "plugin"
    }

    @Keep
    object Show : PluginNotify()

    @Keep
    object Dismiss : PluginNotify()

    @Keep
    object Time : PluginNotify()

    @Keep
    object Info : PluginNotify()

    @Keep
    object Map : PluginNotify()

    @Keep
    object News : PluginNotify()

    @Keep
    object Music : PluginNotify()

    @Keep
    object AIR_CONDITIONER : PluginNotify()

    @Keep
    object Voice : PluginNotify()
}
