package app.news

import android.widget.PopupWindow

/**
 * Page state shared between the news selector and the home page: the selector's open popup.
 */
object PageState {
    @JvmField
    var popupWindow: PopupWindow? = null
}
