/*
 * Holds shared request and device values as volatile globals, gated logging, a few lookup arrays,
 * and helpers that turn Retrofit responses or call failures into CallResult values. The Throwable
 * helper hands HTTP exceptions to the Response helper, so both use one mapping of success, empty
 * and error bodies. Logging output depends on logEnabled and logLevel being set before the log
 * calls.
 */
package app.common

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.App
import log.Logger
import net.garberix.CallResult
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

object RequestUtils {
    @Volatile
    var versionName = ""

    @Volatile
    var channel = ""

    @Volatile
    var deviceId = ""

    @Volatile
    var imei = ""

    @Volatile
    var model = ""

    @Volatile
    var brand = ""

    @Volatile
    var sign = ""

    @Volatile
    var serialNumber = ""

    @Volatile
    var uuid = ""

    @Volatile
    var versionCode = 0

    @Volatile
    var appVersion = ""

    @Volatile
    var token = ""

    @Volatile
    var state: Byte = -1

    /**
     * Both flags start false, and logEnabled must be set before any of the log methods below write
     * anything.
     */
    var logEnabled = false
    var debugEnabled = false

    // A message is logged only when its priority is at least this level.
    var logLevel = 10

    var logTag = "[XUpdate]"


    /**
     * Logs at priority 4. With the default logLevel of 10 the check 4 >= 10 fails, so nothing is
     * written until logLevel is lowered to 4 or below.
     */
    fun logInfo(text: String) {
        if (logEnabled && 4 >= logLevel) {
            Logger.log(4, logTag, text, null)
        }
    }

    fun logDebug(text: String) {
        if (logEnabled && 3 >= logLevel) {
            Logger.log(3, logTag, text, null)
        }
    }

    fun logError(text: String) {
        if (logEnabled && 6 >= logLevel) {
            Logger.log(6, logTag, text, null)
        }
    }


    val storageDirNames = arrayOf(
        "secure",
        "asec",
        "legacy",
        "shell",
        "private",
        "obb",
        "media",
        "smb",
        "Bootloader",
        "Reserve",
        "on"
    )
    val fatFsTypes = arrayOf("fat")

    /**
     * A successful response with a body becomes Success. With no body it is Success(Unit) only
     * when the expected type is Unit, and a ServerError with no payload otherwise. A failed
     * response has its error body converted, and an exception from the converter becomes
     * UnknownError.
     */
    fun Response<*>.toCallResult(
        successType: Type,
        errorConverter: Converter<ResponseBody, *>
    ): CallResult<Any?, Any?> {
        if (this.isSuccessful) {
            return this.body()
                ?.let { CallResult.Success(it, this) }
                ?: if (successType == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    CallResult.Success<Unit, Any?>(Unit, this) as CallResult<Any?, Any?>
                } else {
                    CallResult.ServerError(null, this)
                }
        }
        val errorBody = this.errorBody() ?: return CallResult.ServerError(null, this)
        return try {
            CallResult.ServerError(errorConverter.convert(errorBody), this)
        } catch (exception: Throwable) {
            CallResult.UnknownError(exception, this)
        }
    }

    /**
     * IO failures become network errors. An HttpException that carries a response reuses the
     * Response mapping, and any other throwable becomes UnknownError with no response.
     */
    fun Throwable.toCallResult(successType: Type, errorConverter: Converter<ResponseBody, *>): CallResult<Any?, Any?> {
        return when (this) {
            is IOException -> CallResult.NetworkError(this)
            is HttpException -> this.response()?.toCallResult(successType, errorConverter)
                ?: CallResult.ServerError(null, null)
            else -> CallResult.UnknownError(this, null)
        }
    }

    val nameList = arrayOf(
        "水瓶座",
        "双鱼座",
        "白羊座",
        "金牛座",
        "双子座",
        "巨蟹座",
        "狮子座",
        "处女座",
        "天秤座",
        "天蝎座",
        "射手座",
        "魔羯座"
    )
    val boundaries = intArrayOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22)

    /**
     * Loads the model with Glide and blocks the calling thread until it finishes, sized 1280x720
     * in landscape and 720x1280 otherwise. A null model, or any failure during the load, returns
     * an empty ColorDrawable.
     */
    fun loadWallpaperDrawable(app: App, model: Any?): Drawable {
        LogUtils.d("loadWallpaperDrawableV4____resource model_+__${model}")
        if (model != null) {
            kotlin.runCatching {
                val landscape = ScreenUtils.isLandscape()
                return Glide.with(app)
                    .asDrawable()
                    .load(model)
                    .override(if (landscape) 1280 else 720, if (landscape) 720 else 1280)
                    .submit()
                    .get()
            }
        }
        return ColorDrawable()
    }
}
