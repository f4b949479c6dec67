/*
 * Reacts to sticky "plugin" events delivered through BusUtils while the view is attached to a
 * window, by removing the "MusicPlugin" and "NewPlugin" fragments and recording state in SPUtils.
 * For each event it uses the enclosing fragment's child fragment manager when the view sits inside
 * a fragment, and the activity's manager otherwise. On first attach, the stored
 * "home_plugin_last_show" value decides whether a Dismiss or a Show event is replayed. The
 * "home_plugin_need_restore_show" value decides whether a news event is followed by a music event.
 */
package com.drarotia.launcher.main.home.plugin.portrait

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import fragments.hasAnyFragment
import fragments.hasFragment
import fragments.removeFragments
import app.util.ui.findAppCompatActivity

@Suppress("BlockingMethodInNonBlockingContext", "MemberVisibilityCanBePrivate")
class PortraitHomeTheme1PluginContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLifecycleView(context, attrs) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Limits the replay of saved state to the first attach, so reattaching the view does not
     * replay it again.
     */
    private var pluginShownOnce = false
    fun addPluginFragments(manager: FragmentManager) {
        manager.removeFragments(arrayListOf("MusicPlugin", "NewPlugin"))
    }

    private fun saveLastShow(pluginNotify: PluginNotify) {
        // Stores the event's simple class name, which onAttachedToWindow later compares against
        // "Dismiss".
        SPUtils.getInstance()
            .put("home_plugin_last_show", pluginNotify::class.java.simpleName)
    }

    override fun onLifecycleCreated() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so events only reach this view while
        // it is attached.
        BusUtils.register(this)
        if (!pluginShownOnce) {
            pluginShownOnce = true
            onPluginEventChange(
                if (SPUtils.getInstance().getString("home_plugin_last_show") == "Dismiss") PluginNotify.Dismiss else PluginNotify.Show
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "plugin", sticky = true)
    fun onPluginEventChange(arg: Any) {
        // Clears the sticky copy so the same event is not handed to this view again on a later
        // registration.
        BusUtils.removeSticky("plugin")
        val appCompatActivity: FragmentActivity? = findAppCompatActivity(context)
        val childFragmentManager =
            runCatching { findFragment<Fragment>().childFragmentManager }.getOrNull()
        val manager =
            childFragmentManager ?: (appCompatActivity?.supportFragmentManager ?: return)
        if (arg is PluginNotify.Music) {
            if (manager.hasFragment("MusicPlugin")) {
                addPluginFragments(manager)
                saveLastShow(PluginNotify.Dismiss)
                // Clears the restore marker, so a later news event ends with Dismiss saved instead
                // of replaying music.
                SPUtils.getInstance().put("home_plugin_need_restore_show", "")
            } else {
                manager.hasAnyFragment(arrayListOf("NewPlugin"))
            }
        } else if (arg is PluginNotify.News) {
            if (manager.hasFragment("NewPlugin")) {
                addPluginFragments(manager)
                // An empty or missing marker records Dismiss, while a marker holding Music's class
                // name replays a music event through this same method.
                SPUtils.getInstance().getString("home_plugin_need_restore_show").apply {
                    if (isNullOrEmpty())
                        saveLastShow(PluginNotify.Dismiss)
                    else if (this == (PluginNotify.Music::class.java.simpleName)) {
                        onPluginEventChange(PluginNotify.Music)
                    }
                }
            } else {
                manager.hasAnyFragment(arrayListOf("MusicPlugin"))
            }
        } else if (arg is PluginNotify.Dismiss) {
            saveLastShow(arg)
            addPluginFragments(manager)
        } else if (arg is PluginNotify.Show) {
            // Show becomes a music event posted to the view's message queue, so it runs after the
            // current call returns.
            post { onPluginEventChange(PluginNotify.Music) }
        }
    }
}
