/*
 * Decides which plugin fragments the home screen keeps, saving the last state in SPUtils as the
 * simple class name of a PluginNotify. On the first attach it reads that name and sends Dismiss or
 * Show to onPluginEventChange. After that, sticky "plugin" bus events drive the same method, which
 * removes the plugin fragments by tag and records the new state. Each map-mode change re-reads the
 * saved name and applies it again. Fragments are looked up in the hosting fragment's child manager
 * when there is one, and otherwise in the activity's manager.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import app.util.FragmentUtils2
import app.util.ui.findAppCompatActivity
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController

/*
  * 显示：最后应显示插件或主页面的保存
*/
class HomeTheme1PluginContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLifecycleView(context, attrs) {
    companion object {
        const val initialValue = 0
        /**
         * Holds the saved state name, for example "Dismiss" for PluginNotify.Dismiss, and is
         * written only by setPluginNotify.
         */
        private const val KEY_LAST_SHOW = "home_plugin_last_show"
        /**
         * A News event reads this key: an empty value leads to Dismiss and "Music" re-sends Music.
         * The Music branch clears it to an empty string.
         */
        private const val KEY_NEED_RESTORE_SHOW = "home_plugin_need_restore_show"
    }

    /**
     * Ensures the saved state is replayed only on the first attach and not on later reattaches.
     */
    private var initialized = false
    private lateinit var pluginNotify: PluginNotify

    override fun onLifecycleCreated() {
        // The emitted mode is ignored, so any emission just re-reads and re-saves the stored name.
        FloatAmapController.instance.mapModeLiveData.observe(this) { mode ->
            val mLastShow =  SPUtils.getInstance().getString(KEY_LAST_SHOW)
            if (mLastShow.isNotEmpty()) {
                // An unmatched name, such as a saved "Voice", keeps the current state if one
                // exists; otherwise the observer returns without saving anything.
                pluginNotify = when (mLastShow) {
                    "Dismiss" -> PluginNotify.Dismiss
                    "Map" -> PluginNotify.Map
                    "News" -> PluginNotify.News
                    "Music" -> PluginNotify.Music
                    "AIR_CONDITIONER" -> PluginNotify.AIR_CONDITIONER
                    else -> if (this::pluginNotify.isInitialized) pluginNotify else return@observe
                }
                setPluginNotify(pluginNotify)
            }
        }
    }

    private fun removePluginFragments(manager: FragmentManager) {
        FragmentUtils2.removeFragments(manager, arrayListOf("InfoPlugin", "MusicPlugin", "NewPlugin", "AirConditionerPlugin"))
    }

    private fun setPluginNotify(pluginNotify: PluginNotify) {
        this.pluginNotify = pluginNotify
        // Saves simpleName, which gives the strings that the observer and onAttachedToWindow
        // compare against.
        SPUtils.getInstance().put(KEY_LAST_SHOW, pluginNotify::class.java.simpleName)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        if (!initialized) {
            initialized = true
            val last = SPUtils.getInstance().getString(KEY_LAST_SHOW)
            // Any other value, including the empty string returned on first run, becomes Show.
            onPluginEventChange(if (last == PluginNotify.Dismiss::class.java.simpleName) PluginNotify.Dismiss else PluginNotify.Show)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    private val manager: FragmentManager?
        get() {
            val activity = context.findAppCompatActivity()
            // findFragment throws when the view is not inside a fragment; runCatching turns that
            // into null so the activity's manager is used.
            var manager: FragmentManager? = kotlin.runCatching {
                this.findFragment<Fragment>().childFragmentManager
            }.getOrNull()
            if (manager == null) {
                // Returns null when there is neither a host fragment nor an AppCompatActivity.
                manager = activity?.supportFragmentManager ?: return null
            }
            return manager
        }

    @BusUtils.Bus(tag = "plugin", sticky = true)
    fun onPluginEventChange(notify: Any) {
        // Removing the sticky event stops it from being redelivered at the next registration. If
        // no manager is found below, the event is therefore dropped for good.
        BusUtils.removeSticky("plugin")
        val manager = manager ?: return
        when(notify){
            is PluginNotify.Music ->{
                if (!FragmentUtils2.hasFragment(manager, "MusicPlugin")) {
                    FragmentUtils2.hasAnyFragment(manager, arrayListOf("NewPlugin", "AirConditionerPlugin"))
                    throw NullPointerException()
                }
                // When the Music fragment exists, all four plugin fragments are removed, Dismiss
                // is saved and the restore key is cleared.
                removePluginFragments(manager)
                setPluginNotify(PluginNotify.Dismiss)
                SPUtils.getInstance().put(KEY_NEED_RESTORE_SHOW, "")
            }
            is PluginNotify.News ->{
                if (!FragmentUtils2.hasFragment(manager, "NewPlugin")) {
                    FragmentUtils2.hasAnyFragment(manager, arrayListOf("MusicPlugin", "AirConditionerPlugin"))
                    throw NullPointerException()
                }
                removePluginFragments(manager)
                // Any restore value other than empty or "Music" leaves the saved state unchanged.
                val last = SPUtils.getInstance().getString(KEY_NEED_RESTORE_SHOW)
                if (last.isNullOrEmpty()) setPluginNotify(PluginNotify.Dismiss)
                else if (last == PluginNotify.Music::class.java.simpleName) onPluginEventChange(PluginNotify.Music)
            }
            is PluginNotify.AIR_CONDITIONER, is PluginNotify.Voice, is PluginNotify.Dismiss->{
                // The cast holds because each matched type is a PluginNotify.
                setPluginNotify(notify as PluginNotify)
                removePluginFragments(manager)
            }
            is PluginNotify.Show -> post {
            }
        }
    }
}
