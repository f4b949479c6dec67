/*
 * Loads theme orders page by page and publishes the accumulated list through LiveData. A refresh
 * restarts from page 1 and fires the loading callback from BaseLoadViewModel, or the error
 * callback when offline. Each response is appended to loadedOrders and its maxPage is recorded.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ThemeApi
import app.network.NetworkClients
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.toast.unwrapOrShowDefaultError

class ThemeOrderViewModel : BaseLoadViewModel() {
    var loadedOrders = ArrayList<Theme.Order>()
    private val orderLiveData = MutableLiveData<List<Theme.Order>>()
    val orderListLiveData: MutableLiveData<List<Theme.Order>>
        get() = orderLiveData
    var page = 1
    var pageSize = 10
    var maxPage = 1

    /**
     * A refresh resets page and clears loadedOrders; this method never advances page, so a
     * non-refresh call fetches whatever page currently holds.
     */
    fun requestMineThemeOrder(refresh: Boolean) {
        if (refresh) {
            this.page = 1
            if (loadedOrders.isNotEmpty()) loadedOrders.clear()
            startLoadingCallback?.invoke()
            if (!NetworkUtils.isConnected()) {
                loadErrorCallback?.invoke()
                return
            }
        }
        viewModelScope.launch {
            val result = NetworkClients.RetrofitFactory.createService(ThemeApi::class.java)
                .getOrderList(page, pageSize).unwrapOrShowDefaultError()
            // A null result skips all of this: no completion callback fires and the LiveData keeps
            // its previous value.
            result?.apply {
                this@ThemeOrderViewModel.maxPage = this.maxPage
                listList?.apply {
                    if (isNotEmpty()) {
                        loadedOrders.addAll(this)
                    }
                }
                loadCompleteCallback?.invoke()
                LogUtils.d("totalItems__${loadedOrders.size}")
                // The same loadedOrders instance is posted on every success.
                withContext(Dispatchers.Main) { orderLiveData.value = loadedOrders }
            }
        }
    }
}
