/*
 * AccountService keeps the login token and the user profile in LiveData, backed by SPUtils
 * preferences, and posts log archives to the server. login trades a WeChat authorization code for
 * a token through UserApi, stores it, publishes a LoginInfo and fetches the profile.
 * restoreSession registers the observer that keeps the cached profile in step with loginInfo, then
 * reloads the stored token and profile. logout clears both stores and the LiveData. uploadLogFile
 * zips the log directory and sends it with the loaded profile's id.
 */
package com.drarotia.launcher.service.account.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserApi
import app.network.NetworkClients
import app.storage.StoragePaths
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.sf.base.User.UserInfo
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcher.service.home.skin.SkinService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import result.toast.getDataOrNull
import result.toast.unwrapOrShowDefaultError
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 账号服务
 */
class AccountService {

    /**
     * Holds the running login request, so a new call to login cancels the one before it.
     */
    private var loginJob: Job? = null

    /** 微信登录链接 返回的链接中包含授权码 */
    val wechatLoginUrl =
        "https://open.weixin.qq.com/connect/qrconnect?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3A%2F%2Flauncher.example&response_type=code&scope=snsapi_login#wechat"

    // 登录信息
    private val loginInfoState = MutableLiveData<LoginInfo?>()
    val loginInfo: LiveData<LoginInfo?> = loginInfoState

    // 用户信息
    val userInfoState = MutableLiveData<UserInfo?>()
    val userInfo: LiveData<UserInfo?> = userInfoState

    /**
     * The token is stored as a plain string. It is present exactly when loginInfoState is non-null
     * after restoreSession or login.
     */
    private val accessTokenKey = "key_account_access_token"

    /**
     * Holds the base64 of UserInfo's bytes, which restoreSession decodes with parseFrom.
     */
    private val userInfoKey = "key_account_user_info"

    /** The preference key the access token is kept under. */
    val tokenKey: String
        get() = accessTokenKey

    /** The login info, writable, for the login screens that store a new token. */
    val loginInfoLiveData: MutableLiveData<LoginInfo?>
        get() = loginInfoState

    /**
     * The instance is created lazily on the first getInstance call.
     */
    companion object {

        @get:JvmName("instanceLazy")
        private val instance by lazy { AccountService() }

        fun getInstance(): AccountService = instance

        /**
         * Does nothing when logged out. Otherwise it fetches the profile on the IO scope, then on
         * the main thread sets userInfoState to the result, which is null when getDataOrNull
         * fails. It caches only a non-null profile and passes the result to success even when it
         * is null.
         */
        @JvmStatic
        fun fetchUserInfoIfLoggedIn(accountService: AccountService, success: ((UserInfo?) -> Unit)? = null) {
            if (accountService.isLoggedIn()) {
                CommonScope.ioScope().launch {
                    val userInfo = NetworkClients.RetrofitFactory.createPlainService(UserApi::class.java).getUserProfile().getDataOrNull()
                    withContext(Dispatchers.Main) {
                        accountService.userInfoState.value = userInfo
                        userInfo?.run {
                            SPUtils.getInstance().put(accountService.userInfoKey, EncodeUtils.base64Encode2String(this.toByteArray()))
                        }
                        success?.invoke(userInfo)
                    }
                }
            }
        }
    }

    /**
     * 根据授权码登录
     * @param code 微信登录时返回的参数中包含着授权码用于登录
     */
    fun login(code: String, result: (() -> Unit)?) {
        LogUtils.d("login code received")
        // Cancelling before relaunching means only the latest code's result reaches the main
        // thread.
        loginJob?.cancel()
        loginJob = CommonScope.ioScope().launch {
            val userToken = NetworkClients.RetrofitFactory.createPlainService(UserApi::class.java).loginWithWx(code).unwrapOrShowDefaultError()
            withContext(Dispatchers.Main) {
                // The callback runs even when login failed. A token is stored as the QR login
                // stores it, then the profile of that account is fetched.
                result?.invoke()
                // A failed exchange gives a null token and stops here, leaving the stored token
                // and loginInfo as they were.
                userToken ?: return@withContext
                SPUtils.getInstance().put(accessTokenKey, userToken.accessToken)
                // If restoreSession has run, its observer also reacts to this non-null value.
                loginInfoState.value = LoginInfo(userToken.accessToken)
                fetchUserInfoIfLoggedIn(this@AccountService)
            }
        }
    }

    /**
     * Must run on the main thread, as observeForever and setting a value require. The observer is
     * added before the token is loaded so that the value set below reaches it. Each call adds
     * another observer.
     */
    fun restoreSession() {
        loginInfo.observeForever { loginInfo ->
            if (loginInfo != null) {
                fetchUserInfoIfLoggedIn(this@AccountService)
            } else {
                userInfoState.value = null
                SPUtils.getInstance().remove(userInfoKey)
            }
        }
        // A missing token sets null, and the observer then clears any cached profile.
        val accessToken = SPUtils.getInstance().getString(accessTokenKey, null)
        if (accessToken != null) {
            loginInfoState.value = LoginInfo(accessToken)
        } else {
            loginInfoState.value = null
        }
        // If the token was found, the observer has already launched a network fetch. The cached
        // profile set here shows at once, and the fetch result replaces it later. Corrupt cached
        // bytes give null through runCatching.
        val userInfo = if (isLoggedIn()) {
            val userInfo = SPUtils.getInstance().getString(userInfoKey, null)
            if (userInfo != null) {
                runCatching {
                    UserInfo.parseFrom(EncodeUtils.base64Decode(userInfo))
                }.getOrNull()
            } else {
                null
            }
        } else {
            null
        }
        userInfoState.value = userInfo
    }

    fun isLoggedIn(): Boolean {
        return loginInfoState.value != null
    }

    fun logout() {
        // Setting loginInfoState to null also fires restoreSession's observer, which removes
        // userInfoKey again. That second removal is harmless.
        SPUtils.getInstance().remove(accessTokenKey)
        SPUtils.getInstance().remove(userInfoKey)
        userInfoState.value = null
        loginInfoState.value = null
        SkinService.instance.useDefaultTheme()
    }

    fun uploadLogFile(resultSuccess: (String) -> Unit) {
        CommonScope.ioScope().launch {
            val logDir = File(StoragePaths.logDir)
            // the logs writeAll has just asked for are written first
            delay(1000)
            if (!logDir.exists()) {
                ToastUtils.showLong("日志记录为空---")
                return@launch
            }
            try {
                // Any earlier archive is deleted and recreated so that ZipUtils writes a fresh
                // file.
                val zipFile = File(StoragePaths.commonDir, "log.zip")
                if (zipFile.exists()) {
                    zipFile.delete()
                }
                zipFile.createNewFile()
                val result = ZipUtils.zipFile(logDir, zipFile)
                if (result) {
                    // 创建请求体
                    val requestBody = MultipartBody.Builder().apply {
                        setType(MultipartBody.FORM)
                        // 添加文本字段
                        addPart(MultipartBody.Part.createFormData("userId", null, userInfo.value!!.id.toRequestBody(null)))
                        addPart(MultipartBody.Part.createFormData("logFile", zipFile.name, zipFile.asRequestBody("multipart/form-data".toMediaType())))
                    }.build()

                    val response = NetworkClients.RetrofitFactory.createPlainService(UserApi::class.java).uploadLog(requestBody)
                    // A null response shows nothing. Only code 200 counts as success; any other
                    // code shows its message.
                    response?.let {
                        if (it.code() == 200) {
                            ToastUtils.showLong("日志上传成功！！")
                            val string = it.body()?.string()
                            LogUtils.d("string_jS-JS__$string")
                            // The body is read as JSON. A missing "id" gives an empty string,
                            // which is still passed to resultSuccess on the main thread.
                            val idStr = JSONObject(string!!).optString("id")
                            withContext(Dispatchers.Main) { resultSuccess(idStr) }
                        } else {
                            ToastUtils.showLong("日志上传失败---" + it.message())
                        }
                    }
                }
            } catch (e: Exception) {
                // This also catches a null body or unparsable JSON from the success branch.
                ToastUtils.showLong("日志上传失败---error_${e.message}")
            }

        }

    }
}
