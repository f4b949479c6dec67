package codec

import android.widget.PopupWindow

/**
 * Process-wide window state shared by the home screen, the lock screen and the float windows.
 */
object Base64Decoder {
    /** The bytes of Base64 text (key data). */
    @JvmStatic
    fun decode(text: String?): ByteArray = android.util.Base64.decode(text, android.util.Base64.DEFAULT)

    /** Set while the launcher hides its UI; MainActivityRunnable clears it when showing it again. */
    @JvmField
    var isUiHidden = false

    /** Set while the lock screen window is shown. */
    @JvmField
    var lockScreenShowing = false

    /** The popup shown over the home screen, if any; the float windows stay while it shows. */
    @JvmField
    var popupWindow: PopupWindow? = null

    /** Float plugin windows are turned off. */
    @JvmField
    var isFloatDisabled = false

    /** Float plugin windows are hidden for now. */
    @JvmField
    var isFloatHidden = false
}
