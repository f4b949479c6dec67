/*
 * Pops the navigation back stack down to homeFragment, keeping it on the stack, unless it is
 * already the current destination.
 */
package com.drarotia.launcher.main.navigator

import androidx.navigation.NavController
import com.drarotia.launcherv4.R

/**
 * popToHome 跳转
 */
internal object PopToHome : (NavController) -> Unit {
    
    override fun invoke(navController: NavController) {
        if (navController.currentDestination?.id != R.id.homeFragment) {
            navController.popBackStack(R.id.homeFragment, false)
        }
    }
    
}
