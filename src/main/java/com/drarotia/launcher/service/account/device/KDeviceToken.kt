/*
 * Wraps one access token string; @Keep stops code shrinking from removing it.
 */
package com.drarotia.launcher.service.account.device

import androidx.annotation.Keep

@Keep
data class KDeviceToken(
    val access_token: String
)
