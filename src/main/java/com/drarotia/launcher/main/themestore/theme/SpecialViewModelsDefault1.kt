/*
 * A lambda that always returns the fragment it was built with.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.fragment.app.Fragment

class SpecialViewModelsDefault1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
