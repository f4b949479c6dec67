package com.drarotia.launcher.main.navigator

import androidx.navigation.NavController
import com.drarotia.launcherv4.R

/**
 * popToHome 跳转
 */
internal object PopToHome : Function1<NavController, Unit> {
    /**
     * Pops back to the home destination and keeps home itself on the stack.
     */
    override fun invoke(navController: NavController) {
        // When home is already shown, nothing is popped.
        if (navController.currentDestination?.id == R.id.homeFragment) return
        navController.popBackStack(R.id.homeFragment, false)
    }

}
