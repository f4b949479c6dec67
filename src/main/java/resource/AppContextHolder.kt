package resource

import android.content.Context
import app.geo.UpdateParser
import app.update.listener.UpdateCallback
import app.update2.UpdateRequestCallback
import prompter.UpdatePrompter

/**
 * Holds the update library's global configuration, which each UpdateManager starts from, and the
 * application context set in it.
 */
object AppContextHolder {
    private val config = UpdateGlobalConfig()

    fun config(): UpdateGlobalConfig = config

    fun getContext(): Context = config.appContext!!

    class UpdateGlobalConfig {
        var isWifiOnly = true
        var isUseGet = false
        var isAutoMode = false
        var httpService: UpdateRequestCallback? = null
        var updateParser: UpdateParser? = null
        var promptHandler: UpdatePrompter? = null
        var appContext: Context? = null
        var downloadListener: UpdateCallback? = null
    }
}
