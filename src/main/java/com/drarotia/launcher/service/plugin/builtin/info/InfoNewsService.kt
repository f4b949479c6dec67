/*
 * Keeps today's stored news items and an auto-play flag available to observers. Each write goes to
 * the lazily built NewsDao inside a CommonScope coroutine and then reloads today's rows, sorts
 * them with InfoNewsComparator and posts them to newsLiveData on the main thread. The auto-play
 * flag is saved under key_auto_play_state and mirrored in autoPlayState, and initialize() loads
 * both.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import news.db.NewsDao
import app.database.buildDatabase
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.plugin.listeners.InfoNewsComparator

class InfoNewsService {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance share
         * one instance.
         */
        private val instance: Lazy<InfoNewsService> = lazy { InfoNewsService() }

        fun getInstance(): InfoNewsService {
            return instance.value
        }
    }

    /**
     * Null until the first refresh finishes, and null again whenever the DAO is null.
     */
    private val newsData = MutableLiveData<List<InfoNewsBean>?>(null)
    val newsLiveData: LiveData<List<InfoNewsBean>?> = newsData
    val autoPlayState = MutableLiveData<Boolean>()
    val autoPlayStateData: LiveData<Boolean> = autoPlayState

    /**
     * Built on first use, which happens inside a launched coroutine rather than on the caller's
     * thread.
     */
    private val dao: Lazy<NewsDao?> = lazy {
        App.instance.buildDatabase().infoNewsDao
    }

    fun addInfoNewsBeans(infoNewsBeans: ArrayList<InfoNewsBean>) {
        CommonScope.scope().launch {
            infoNewsBeans.forEach {
                dao.value?.insertNews(it)
            }

            notifyRefreshUI()
        }
    }

    fun initialize() {
        // Setting LiveData.value is allowed only on the main thread, so initialize and
        // setAutoPlayState must be called there.
        autoPlayState.value = SPUtils.getInstance().getBoolean("key_auto_play_state", false)
        CommonScope.scope().launch {
            refreshInfoNewsData()
        }
    }

    fun setAutoPlayState(enable: Boolean) {
        SPUtils.getInstance().put("key_auto_play_state", enable)
        autoPlayState.value = enable
    }

    fun updateInfoNewsBean(infoNewsBean: InfoNewsBean) {
        CommonScope.scope().launch {
            dao.value?.updateNews(infoNewsBean)
            notifyRefreshUI()
        }
    }

    /**
     * Saves beans changed in place (for example marked as played); [index] is the position of the
     * first of them in the shown list. The list is then published again from storage.
     */
    fun modifyInfoNewsBeans(index: Int, infoNewsBeans: List<InfoNewsBean>) {
        CommonScope.scope().launch {
            infoNewsBeans.forEach {
                dao.value?.updateNews(it)
            }
            notifyRefreshUI()
        }
    }

    private fun notifyRefreshUI() {
        // Starts a separate coroutine instead of suspending, so the write that calls this finishes
        // before the list is reloaded.
        CommonScope.scope().launch {
            refreshInfoNewsData()
        }
    }

    // Loads the news stored since the start of today and publishes them on the main thread.
    private suspend fun refreshInfoNewsData() {
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        // Integer division gives seconds for getNewsByDay, so 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        val todayUnix = today.timeInMillis / 1000
        val data = dao.value?.getNewsByDay(todayUnix)?.sortedWith(InfoNewsComparator())
        withContext(Dispatchers.Main) {
            newsData.value = data
        }
    }

}
