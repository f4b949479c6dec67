/*
 * Wraps a single access token string in an immutable value.
 */
package com.drarotia.launcher.service.account.login.bean

import androidx.annotation.Keep

@Keep
data class LoginInfo(val accessToken: String)
