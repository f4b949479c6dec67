/*
 * Handles the search key of the map fragment's search field. It copies the field text into the
 * fragment's searchText, passes it to AMapCarController's search, and then hides the soft
 * keyboard.
 */
package app.map.search

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x2Fragment
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

class SearchEditorActionListener(private val fragment: PluginMap4x2Fragment): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchText = fragment.binding.searchEd.text.toString()
            // Both branches call search, so an empty field still sends an empty query instead of
            // skipping the call.
            if (fragment.searchText.isNotEmpty()) {
                AMapCarController.instance.search(fragment.searchText)
            } else {
                AMapCarController.instance.search("")
            }
            // Hide the soft keyboard of the search field
            val searchEd = fragment.binding.searchEd
            val manager = searchEd.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is only hidden while the input method manager reports itself active.
            if (manager.isActive) {
                manager.hideSoftInputFromWindow(searchEd.windowToken, 0)
            }
        }
        // Returns false for every action, including the search key, so the action is not reported
        // as consumed.
        return false
    }
}
