package com.drarotia.launcher.service.plugin.builtin.music.impl.manager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import com.blankj.utilcode.util.SPUtils
import app.util.PackageUtils

class MusicManager {
    companion object {
        val instance by lazy { MusicManager() }
    }

    private val sourceLive = MutableLiveData<String>()
    val sourceView: MutableLiveData<String> = sourceLive

    /**
     * Read: loads the saved package once, then swaps an uninstalled choice for the default; the
     * default itself is returned even when it is not installed.
     * Write: persists first, then updates the LiveData; writing through sourceView skips
     * persistence.
     */
    var source: String
        get() {
            if (sourceLive.value.isNullOrEmpty()) {
                sourceLive.value = SPUtils.getInstance()
                    .getString("plugin_music_source", "com.tencent.qqmusiccar")
            }

            // Fall back to the default player when the saved one is not installed
            if (!PackageUtils.isPackageInstalled(sourceLive.value!!)
                && sourceLive.value != "com.tencent.qqmusiccar"
            ) {
                source = "com.tencent.qqmusiccar"
            }
            return sourceLive.value!!
        }
        set(pkgName) {
            SPUtils.getInstance().put("plugin_music_source", pkgName)
            sourceLive.value = pkgName
        }

    /** Opens the picker for the music source, the same dialog the source selector opens. */
    fun switchSource(view: View) {
        val data = Bundle()
        data.putString("key_type", "music")
        Router.navigateToIdFromView(R.id.pluginAppSelectFragment, data, view)
    }
}
