/*
 * Keeps the chosen news source in SharedPreferences and fetches news for it into LiveData observed
 * by the news fragment.
 */
package com.drarotia.launcher.service.plugin.builtin.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SPUtils
import com.sf.base.NewsOuterClass.News
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource

import api.ToolsApi
import app.network.NetworkClients
import app.theme3.AppUtils2

import kotlinx.coroutines.launch

/**
 * 文 件 名: NewsViewModel
 * 简    述: 新闻viewModel
 */
class NewsViewModel : ViewModel() {

    private val sourceKey = "plugin_news_source"
    private val newsList = MutableLiveData<List<News>>()
    val newsLiveData: MutableLiveData<List<News>> = newsList

    /**
     * 已选新闻源
     */
    fun selectedSource(): NewsSource {
        // Compares each enum value against the stored string, which defaults to Weibo's; a stored
        // value matching no entry also yields Weibo.
        return NewsSource.values()
            .firstOrNull { it.source == SPUtils.getInstance().getString(sourceKey, NewsSource.Weibo.source) }
            ?: NewsSource.Weibo
    }

    /**
     * 请求新闻数据
     */
    fun requestNews() {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val response = NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java)
                .getNews(selectedSource().source)
            // A null result sets null, which the fragment's observer turns into an empty list.
            newsList.value = AppUtils2.getResultValue(response)?.newsList
        }
    }

    /**
     * 保存选择新闻源
     */
    fun saveSource(value: NewsSource) {
        SPUtils.getInstance().put(sourceKey, value.source)
    }
}
