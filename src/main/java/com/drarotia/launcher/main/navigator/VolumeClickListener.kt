/*
 * Shows a volume popup below the clicked button, with a system volume view and a music volume view
 * side by side. A new popup and new views are built on every accepted click.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import android.widget.LinearLayout
import click.ClickGuard
import com.drarotia.launcher.App
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcherv4.R
import app.util.ui.dpToPx

class VolumeClickListener(
        private val fragment: NavigatorBarTheme3Fragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        
        val popupContent = LinearLayout(fragment.context).apply {
            this.orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.bg_theme1_volume)
            
            addView(
                    NavigatorSystemVolumeView(context, null),
                    LinearLayout.LayoutParams(
                            68.dpToPx(App.instance), LinearLayout.LayoutParams.MATCH_PARENT
                    )
            )
            addView(
                    NavigatorMusicVolumeView(context, null),
                    LinearLayout.LayoutParams(
                            68.dpToPx(App.instance), LinearLayout.LayoutParams.MATCH_PARENT
                    )
            )
        }
        
        // The 136 dp popup width equals the two 68 dp columns, and each column fills the 248 dp
        // height.
        val popupWindow = CommonPopupWindow(
                popupContent,
                136.dpToPx(App.instance), 248.dpToPx(App.instance)
        )
        // Any exception thrown while showing the popup is caught and discarded, so a failed show
        // leaves the click without effect instead of crashing.
        runCatching {
            // The negative offsets shift the popup 44 dp left and 12 dp up from its default
            // drop-down position below the button.
            popupWindow.showAsDropDown(
                    v, (-44).dpToPx(App.instance), (-12).dpToPx(App.instance)
            )
        }
    }
    
}
