package fragments

import androidx.fragment.app.FragmentManager
import app.util.FragmentUtils2

/** True when a fragment with this tag is in the manager. */
fun FragmentManager.hasFragment(tag: String): Boolean = FragmentUtils2.hasFragment(this, tag)

/** True when a fragment with any of these tags is in the manager. */
fun FragmentManager.hasAnyFragment(tags: ArrayList<String>): Boolean = FragmentUtils2.hasAnyFragment(this, tags)

/** Removes the fragments with these tags. */
fun FragmentManager.removeFragments(tags: ArrayList<String>) = FragmentUtils2.removeFragments(this, tags)
