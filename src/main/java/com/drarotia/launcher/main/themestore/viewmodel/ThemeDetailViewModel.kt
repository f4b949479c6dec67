/*
 * Serves a theme detail screen. It loads one theme's detail around the inherited loading
 * callbacks, creates a pay order whose URL lands in payUrl, and fetches an order's pay status into
 * payStatus. Each request builds a ThemeApi service inside viewModelScope. A null result from
 * unwrapOrShowDefaultError leaves the matching LiveData untouched.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ThemeApi
import app.network.NetworkClients
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.Theme
import kotlinx.coroutines.launch
import result.toast.unwrapOrShowDefaultError

class ThemeDetailViewModel : BaseLoadViewModel() {

    private val themeDetailData = MutableLiveData<Theme.ThemeGoodsDetail>()
    val themeDetail=themeDetailData

    private val payUrlData = MutableLiveData<Theme.PayUrl>()
    val payUrl = payUrlData

    val payStatusData = MutableLiveData<Theme.PayStatus>()
    val payStatus = payStatusData
    /**
     * 获取主题商店详情
     */
    fun requestThemeDetail(id: Int) {
        // The loading animation starts before the network check, so an offline call shows the
        // start callback and then the error callback.
        startLoadingCallback?.invoke()
        if(!NetworkUtils.isConnected()){
            loadErrorCallback?.invoke()
            return
        }
        viewModelScope.launch{
            val themeApi= NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
            val goodsDetail= unwrapOrShowDefaultError(themeApi.getThemeDetail(id))
            // A null result skips both the complete callback and the value update.
            goodsDetail?.let {
                loadCompleteCallback?.invoke()
                themeDetailData.value=it
            }
        }
    }
    //订单号
    fun requestThemeOrder(goodsId:Int,paySchemeId:Int) {
        // Unlike the detail request, ordering runs no loading callbacks and no network check.
        viewModelScope.launch {
            val themeApi= NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
            val order= unwrapOrShowDefaultError(themeApi.genThemeOrder(goods_id=goodsId, pay_scheme_id = paySchemeId))
            order?.let { payUrlData.value=it }
        }
    }
    /** Orders [payScheme] of theme [themeId]; the pay URL arrives in [payUrl]. */
    fun requestPayOrder(themeId: Int, payScheme: Int) {
        requestThemeOrder(themeId, payScheme)
    }

    /** Orders scheme [paySchemeId] of goods [goodsId]; the pay URL arrives in [payUrl]. */
    fun requestPayUrl(goodsId: Int, paySchemeId: Int) {
        requestThemeOrder(goodsId, paySchemeId)
    }

    /** Loads the detail of theme [themeId], with the loading callbacks of [requestThemeDetail]. */
    fun loadTheme(themeId: Int) {
        requestThemeDetail(themeId)
    }

    //支付状态
    fun requestThemePayStatus(orderId:String){
        // The order id is sent as a string. A null status leaves payStatus unchanged, so observers
        // see only lookups that succeeded.
        viewModelScope.launch {
            val themeApi= NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
            val statusPay= unwrapOrShowDefaultError(themeApi.getThemePayStatus(order_id = orderId))
            statusPay?.let { payStatusData.value=statusPay }
        }
    }
}
