/*
 * Runs a login by session. request() asks UserApi for a login session and publishes it in
 * loginReqLiveData, then fetchState() polls that session's status on a background scope until an
 * access token arrives or three minutes pass. On success the token is saved through SPUtils under
 * the AccountService token key and pushed into its loginInfoLiveData. On timeout, loadingLiveData
 * turns false. The polling job lives outside viewModelScope, so onCleared cancels it itself.
 */
package com.drarotia.launcher.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.UserApi
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.User
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcherv4.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.network.NetworkClients.RetrofitFactory
import app.theme3.getResultValue
import result.toast.unwrapOrShowDefaultError

class LoginViewModel : ViewModel() {
    /**
     * Handle to the current polling coroutine; each fetchState call replaces it.
     */
    var fetchJob:Job? =null

    /**
     * Blocks overlapping session requests; set before the launch and reset once the response is
     * handled.
     */
    private var requesting = false

    val loginReqLiveData = MutableLiveData<User.WXMPLoginReq>()
    val loginReqData: LiveData<User.WXMPLoginReq> = loginReqLiveData

    /**
     * Starts true, turns false only when polling gives up, and is set true again when a token
     * arrives.
     */
    val loadingLiveData = MutableLiveData(true)
    val loadingData: LiveData<Boolean> = loadingLiveData

    /**
     * Not tied to the ViewModel's lifecycle, which is why fetchJob needs an explicit cancel.
     */
    val scope by lazy { CoroutineScope(Dispatchers.Default) }

    fun fetchState() {
        // Only one polling loop runs at a time; a new call cancels the active one and polls the current session.
        if (fetchJob?.isActive == true) {
            fetchJob?.cancel()
        }
        fetchJob = scope.launch {
            // A null result covers both the 180000 ms (3 minute) timeout and a missing request or
            // session id; either way loading is switched off.
            val sesssionID = withTimeoutOrNull(180000) {
                val value = loginReqLiveData.value ?: return@withTimeoutOrNull null
                val sessionId = value.sessionId ?: return@withTimeoutOrNull null
                fetchInner(sessionId)
                return@withTimeoutOrNull sessionId
            }
            if (sesssionID == null){
                withContext(Dispatchers.Main) {
                    // 超时
                    loadingLiveData.value = false
                }
            }
        }
    }

    // Polls the session status every 5 seconds until a non-empty access token arrives
    private suspend fun fetchInner(sessionId: String){
        val rsp = RetrofitFactory.createPlainService(UserApi::class.java).getWxMpSessionStatus(sessionId)
        val token = rsp.getResultValue()
        // A null result means no answer yet, so it waits 5 s and polls again, all within the
        // caller's timeout.
        token ?: run {
            delay(5000)
            fetchInner(sessionId)
            return
        }
        if (token.accessToken.isEmpty()) {
            delay(5000)
            fetchInner(sessionId)
            return
        }

        // LiveData values are set here, so this runs on the main thread.
        withContext(Dispatchers.Main) {
            loadingLiveData.value = true
            val service = AccountService.getInstance()
            val accessToken = token.accessToken
            if (accessToken.isNotEmpty()) {
                LoginInfo(accessToken)
                // The token is saved first, then published, so observers of loginInfoLiveData see
                // a stored login.
                SPUtils.getInstance().put(service.tokenKey, accessToken)
                service.loginInfoLiveData.value = LoginInfo(accessToken)
            }
            ToastUtils.showLong(R.string.login_tip_card_login_success)
        }
    }

    /** Asks for a new login session; see [request]. */
    fun requestLogin() {
        request()
    }

    fun request() {
        if (requesting) {
            return
        }
        requesting = true
        viewModelScope.launch {
            val rsp =
                RetrofitFactory.createPlainService(UserApi::class.java).getWxMpLoginSession()
            // A failed request yields null, which clears loginReqLiveData and skips polling.
            val data = rsp.unwrapOrShowDefaultError<User.WXMPLoginReq>()
            loginReqLiveData.value = data
            // Reset before the null check so that a failed request can be retried.
            requesting = false
            data?:return@launch
            // fetchState reads the session id from loginReqLiveData, so the value must be set
            // before this call.
            fetchState()
        }
    }

    override fun onCleared() {
        super.onCleared()
        fetchJob?.cancel()
    }
}
