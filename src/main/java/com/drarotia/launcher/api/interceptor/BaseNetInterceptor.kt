/*
 * Adds shared headers to each outgoing request and reacts to auth failures in the response. When
 * the account has an access token, it goes in Authorization. Without one, a device token is sent
 * instead, except on the /device/register path, which then goes with no Authorization header.
 * After the call proceeds, a 401 or 403 starts a logout and a home-screen bus event off the
 * network thread. The response itself is always returned unchanged.
 */
package com.drarotia.launcher.api.interceptor

import app.network.ApiHost
import android.content.res.Configuration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BaseNetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        //全局设置请求头
        val newRequest = request.newBuilder()
        val tokenBean: LoginInfo? = AccountService.getInstance().loginInfo.value
        val token = tokenBean?.accessToken
        if (!token.isNullOrEmpty()) {
            newRequest.addHeader("Authorization", "Bearer $token")
        } else {
            // the register request itself goes without a device token
            if (request.url.encodedPath != "/device/register") {
                // fetchDeviceToken may return null, and then the request goes out with no
                // Authorization header at all.
                val deviceToken = DraroTiaDevice.fetchDeviceToken()
                if (deviceToken != null) {
                    newRequest.addHeader("Authorization", "Bearer $deviceToken")
                }
            }
        }
        newRequest.addHeader("Accept", "application/x-protobuf")
            .addHeader("app_version_code", AppUtils.getAppVersionCode().toString())
            .addHeader("app_version_name", AppUtils.getAppVersionName())

        // Only URLs under ApiHost.baseUrl followed by "upgrade" may take the channel from the
        // query. A channel=zzmsts parameter is echoed in X-Channel; any other value, or none,
        // falls back to the device channel.
        if (request.url.toString().startsWith("${ApiHost.baseUrl}upgrade")) {
            val channel = request.url.queryParameter("channel")
            if (channel == "zzmsts") {
                newRequest.addHeader("X-Channel", "zzmsts")
            } else {
                newRequest.addHeader("X-Channel", DraroTiaDevice.channel)
            }
        } else {
            newRequest.addHeader("X-Channel", DraroTiaDevice.channel)
        }
        // X-Orientation is "1" only for portrait; every other orientation value, undefined
        // included, gives "2".
        newRequest.addHeader(
            "X-Orientation",
            if (App.instance.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                "1"
            } else {
                "2"
            }
        )
            .addHeader("X-Byd", "0")
            .addHeader("X-SupportL14", "1")

        val originalResponse = chain.proceed(newRequest.build())

        // The logout runs on CommonScope instead of the interceptor thread. Because of the
        // isLoggedIn check, a 401 or 403 arriving while already logged out causes no logout and
        // posts no key_back_home.
        if (originalResponse.code == 401 || originalResponse.code == 403) {
            CommonScope.scope().launch {
                if (AccountService.getInstance().isLoggedIn()) {
                    AccountService.getInstance().logout()
                    BusUtils.post("key_back_home")
                }
            }
        }
        return originalResponse
    }
}
