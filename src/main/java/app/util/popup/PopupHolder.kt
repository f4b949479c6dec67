package app.util.popup

import android.widget.PopupWindow

/**
 * Holds the popup opened last (the float news source selector), so a row click or the float
 * ball event can dismiss it. A later popup replaces the reference.
 */
object PopupHolder {
    @JvmStatic
    var current: PopupWindow? = null
}
