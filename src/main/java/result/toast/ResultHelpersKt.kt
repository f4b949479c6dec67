/*
 * Turns a CallResult into its body or null: Success yields the body, an error or any other subtype
 * yields null, and the unwrap helpers may also toast the error's message first.
 */
package result.toast

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Result
import com.drarotia.launcher.App
import com.drarotia.launcherv4.R
import com.drarotia.launcher.service.system.log.logWithType
import net.garberix.CallResult

@Suppress("UNCHECKED_CAST")
fun <T> CallResult<T, *>.getDataOrNull(): T? {
    return when (this) {
        is CallResult.Success -> body
        is CallResult.ErrorResult<*, *> -> null
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> CallResult<T, *>.unwrapOrShowError(@StringRes errorResId: Int): T? {
    // Only an ErrorResult whose body is a Result.BaseError shows a toast; a body of any other type
    // returns null with nothing shown.
    return when (this) {
        is CallResult.Success -> body
        is CallResult.ErrorResult<*, *> -> {
            (body as? Result.BaseError)?.let { error ->
                error.showErrorToast(errorResId)
            }
            null
        }
        else -> null
    }
}

fun Result.BaseError.showErrorToast(@StringRes errorResId: Int = R.string.login_tip_card_login_wx_scan_error) {
    // A null or empty message falls back to the given error string, the generic one by default.
    // The error is logged before the toast.
    val toastMsg = message.takeIf { !it.isNullOrEmpty() }
        ?: App.instance.getString(errorResId)
    logWithType("data response handle error", "type_error")
    ToastUtils.showLong(toastMsg)
}

fun <T> CallResult<T, *>.unwrapOrShowDefaultError(): T? {
    return unwrapOrShowError(R.string.login_tip_card_login_wx_scan_error)
}

/**
 * The distinct JVM name stops this function from clashing with the extension above, which compiles
 * to a static method taking the same CallResult parameter.
 */
@JvmName("unwrapOrShowDefaultErrorOf")
fun <T> unwrapOrShowDefaultError(result: CallResult<T, *>): T? = result.unwrapOrShowDefaultError()
