/*
 * Keeps the lyric size setting in shared preferences under key_lyric_size and mirrors it into a
 * LiveData, so observers see the value that loadSize reads and each value saveSize stores.
 */
package com.drarotia.launcher.service.lyricsize

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils

class LyricSizeService {

    private val sizeLiveData: MutableLiveData<Int> = MutableLiveData()

    val sizeData: MutableLiveData<Int>
        get() = sizeLiveData

    fun loadSize() {
        // Falls back to 1 when no size has been saved yet.
        sizeLiveData.value = SPUtils.getInstance().getInt("key_lyric_size", 1)
    }

    fun saveSize(size: Int) {
        SPUtils.getInstance().put("key_lyric_size", size)
        sizeLiveData.value = size
    }

    companion object {
        val instance by lazy { LyricSizeService() }
    }
}
