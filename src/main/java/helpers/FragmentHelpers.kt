/*
 * Kotlin extension functions that pass each call straight to FragmentUtils2, with the receiving
 * FragmentManager as the first argument. A top-level helper forwards to TimeUtils2. None of them
 * keeps state or adds checks of its own.
 */
package helpers

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.util.FragmentUtils2
import app.util.TimeUtils2
import com.drarotia.launcher.base.page.BaseFragment

/*
 * FragmentUtils2's helpers in the receiver form the plugin containers call them in.
 */

fun FragmentManager.hasFragment(tag: String): Boolean = FragmentUtils2.hasFragment(this, tag)

fun FragmentManager.hasAnyFragment(tags: ArrayList<String>): Boolean =
    FragmentUtils2.hasAnyFragment(this, tags)

fun FragmentManager.removeFragments(tags: ArrayList<String>) = FragmentUtils2.removeFragments(this, tags)

/**
 * The container view, fragment and tag are passed on unchanged and in the same order.
 */
fun FragmentManager.replaceFragment(targetView: FragmentContainerView, newFragment: BaseFragment, tag: String) =
    FragmentUtils2.replaceFragment(this, targetView, newFragment, tag)

fun FragmentManager.addFragment(targetView: FragmentContainerView, newFragment: BaseFragment, tag: String) =
    FragmentUtils2.addFragment(this, targetView, newFragment, tag)

/** Opens the configured air-conditioner app. */
fun launchAirConditioner(context: Context) = TimeUtils2.launchAirConditioner(context)
