/*
 * Returns to the home destination on click by handing the clicked view and PopToHome to Router.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard
import com.drarotia.launcher.router.Router

class HomeClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        Router.findNavControllerFromView(v, PopToHome)
    }
    
}
