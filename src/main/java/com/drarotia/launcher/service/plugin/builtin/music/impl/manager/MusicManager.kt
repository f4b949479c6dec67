package com.drarotia.launcher.service.plugin.builtin.music.impl.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import app.util.PackageUtils

class MusicManager {
    companion object {
        val instance by lazy { MusicManager() }
    }

    private val source = MutableLiveData<String>()
    val sourceView: MutableLiveData<String> = source

    /**
     * Loads the saved package once, then swaps an uninstalled choice for the default; the default
     * itself is returned even when it is not installed.
     */
    fun getSource(): String {
        if (source.value.isNullOrEmpty()) {
            source.value = SPUtils.getInstance()
                .getString("plugin_music_source", "com.tencent.qqmusiccar")
        }

        // Fall back to the default player when the saved one is not installed
        if (!PackageUtils.isPackageInstalled(source.value!!)
            && source.value != "com.tencent.qqmusiccar"
        ) {
            setSource("com.tencent.qqmusiccar")
        }
        return source.value!!
    }

    /**
     * Persists first, then updates the LiveData; writing through sourceView skips persistence.
     */
    fun setSource(pkgName: String) {
        SPUtils.getInstance().put("plugin_music_source", pkgName)
        source.value = pkgName
    }
}
