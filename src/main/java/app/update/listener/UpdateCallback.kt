package app.update.listener

import com.xuexiang.xupdate.entity.UpdateError

/**
 * Receives the failures the update library reports through UpdateUtils.reportError.
 */
interface UpdateCallback {
    fun onError(e: UpdateError)
}
