/*
 * Shows a calendar plugin and a weather plugin on the system home page, toggled by "plugin" bus
 * events. Each PluginNotify.Time event either adds any missing fragments and slides the view in
 * from the right, or slides it out and removes all plugin fragments. The result is saved in
 * SharedPreferences, and the first attach restores it. Fragments are found by tag in the enclosing
 * fragment's child manager, falling back to the activity's manager.
 */
package com.drarotia.launcher.main.home.system

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBindings
import click.ClickGuard
import app.util.FragmentUtils2
import app.util.ui.findAppCompatActivity
import app.util.ui.hideInvisible
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutFragmentHomeInPluginSystemBinding
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderChineseFragment
import com.drarotia.launcher.service.plugin.builtin.calender.CalenderNormalFragment
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R

class HomeSystemPluginContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val initialState = 0
    }

    val binding: LayoutFragmentHomeInPluginSystemBinding
    
    /**
     * Guards the saved-state restore so it happens once per instance, not on every reattach.
     */
    var pluginAttached = false

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_fragment_home_in_plugin_system, this)
        val firstFragment = ViewBindings.findChildViewById<FragmentContainerView>(this, R.id.calender)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.calender))
        val secondFragment = ViewBindings.findChildViewById<FragmentContainerView>(this, R.id.weather)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.weather))
        binding = LayoutFragmentHomeInPluginSystemBinding(
            this, firstFragment, secondFragment)

        // Starts hidden; only the show path in onPluginEventChange makes it visible.
        hideInvisible(this)

        firstFragment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickGuard.isBlocked()) return

                val initialState = initialState
                val activity = this@HomeSystemPluginContainer.context.findAppCompatActivity()
                // findFragment throws when this view is not inside a fragment. runCatching turns
                // that into null so the activity's manager is used, and with neither manager the
                // click is dropped.
                val supportFM = (runCatching {
                    this@HomeSystemPluginContainer.findFragment<Fragment>().childFragmentManager
                }.getOrNull() ?: activity?.supportFragmentManager) ?: return
                // Swaps the calendar slot between its two variants by tag, keeping the tag in step
                // with the fragment type. If neither tag is present, as when the plugins are
                // removed, the click does nothing.
                if (FragmentUtils2.hasFragment(supportFM, "CalenderPlugin")) {
                    FragmentUtils2.replaceFragment(supportFM, binding.firstFragment,
                        CalenderChineseFragment(), "CalenderChinesePlugin")
                } else if (FragmentUtils2.hasFragment(supportFM, "CalenderChinesePlugin")) {
                    FragmentUtils2.replaceFragment(supportFM, binding.firstFragment,
                        CalenderNormalFragment(), "CalenderPlugin")
                }
            }
        })
    }

    @BusUtils.Bus(tag = "plugin")
    fun onPluginEventChange(arg: Any) {
        val activity = context.findAppCompatActivity()
        val supportFM = (runCatching {
            findFragment<Fragment>().childFragmentManager
        }.getOrNull() ?: activity?.supportFragmentManager) ?: return
        if (arg is PluginNotify.Time) {
            var beNeedShow = false
            var beNeedHide = false

            val calenderFragments = arrayListOf("CalenderPlugin", "CalenderChinesePlugin")
            // Each slot sets a flag: present means hide, absent means add it now and show.
            // Example: a present calendar with a missing weather plugin sets both flags, and show
            // wins, so weather is added and the view slides in.
            if (FragmentUtils2.hasAnyFragment(supportFM, calenderFragments)) {
                beNeedHide = true
            } else {
                beNeedShow = true
                FragmentUtils2.addFragment(supportFM, binding.firstFragment, 
                    CalenderNormalFragment(), "CalenderPlugin")
                // The calendar service starts only when the calendar fragment is freshly added.
                SystemService.instance.calendarService.start()
            }

            val weatherFragments = arrayListOf("WeatherPlugin")
            if (FragmentUtils2.hasAnyFragment(supportFM, weatherFragments)) {
                beNeedHide = true
            } else {
                beNeedShow = true
                FragmentUtils2.addFragment(supportFM, binding.secondFragment, 
                    WeatherNormalPluginFragment(), "WeatherPlugin")
            }

            if (beNeedShow) {
                showView(this)
                // Clearing the listener before cancel keeps a running slide-out's cancel callback
                // from hiding the view and removing the fragments just added.
                animate().setListener(null).cancel()
                // The view starts one width off to the right and slides to 0. If it has not been
                // laid out yet, width is 0 and it appears without sliding.
                this.translationX = this.width.toFloat()
                this.animate().translationX(0f).start()

                SPUtils.getInstance().put("home_system_last_show_state", true)
            } else if (beNeedHide) {
                this.animate().setListener(null).cancel()
                this.animate().translationX(this.width.toFloat())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // Both end and cancel hide the view and remove all three tags, so an
                        // interrupted slide-out still ends hidden. The exception is when the
                        // listener is cleared first, as the show path does.
                        override fun onAnimationEnd(animation: Animator) {
                            hideInvisible(this@HomeSystemPluginContainer)
                            FragmentUtils2.removeFragments(supportFM, 
                                arrayListOf("CalenderPlugin", "CalenderChinesePlugin", "WeatherPlugin"))
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            hideInvisible(this@HomeSystemPluginContainer)
                            FragmentUtils2.removeFragments(supportFM, 
                                arrayListOf("CalenderPlugin", "CalenderChinesePlugin", "WeatherPlugin"))
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    .start()

                // The state is saved at once, before the slide-out finishes.
                SPUtils.getInstance().put("home_system_last_show_state", false)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!pluginAttached) {
            pluginAttached = true
            // Defaults to true, so the first run shows the plugins. A saved false leaves the view
            // hidden until a bus event arrives.
            val lastShowState = SPUtils.getInstance().getBoolean("home_system_last_show_state", true)
            if (lastShowState) {
                onPluginEventChange(PluginNotify.Time)
            }
        }
        // Registered on every attach and unregistered on detach, so bus events reach only an
        // attached view.
        BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }
}
