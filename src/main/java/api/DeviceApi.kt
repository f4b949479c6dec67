/*
 * A single POST of a DeviceInfo JSON body that yields a KDeviceToken.
 */
package api

import com.drarotia.launcher.service.account.bean.DeviceInfo
import com.drarotia.launcher.service.account.device.KDeviceToken

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceApi {

    /**
     * This is not a suspend function: it returns a Retrofit Call that sends nothing until the
     * caller executes or enqueues it.
     */
    @POST("/device/register")
    @Headers("Accept: application/json,Content-Type: application/json")
    fun registerDevice(
        @Body deviceInfo: DeviceInfo?
    ): Call<KDeviceToken>
}
