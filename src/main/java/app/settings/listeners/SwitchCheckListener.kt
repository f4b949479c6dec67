/*
 * Adapts a Kotlin lambda to CompoundButton's checked-change callback, forwarding only the new
 * checked state.
 */
package app.settings.listeners

import android.widget.CompoundButton

class SwitchCheckListener(val onCheckedChange: (Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onCheckedChange.invoke(isChecked)
    }
}
