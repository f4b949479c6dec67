package com.drarotia.launcher.service.system.brightness

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.BrightnessUtils

/**
 * 亮度: the screen brightness (0..255) as LiveData. SystemService seeds it at start and registers
 * brightnessObserver for the system setting, which publishes every later change.
 */
class BrightnessService {

    var context: Context? = null

    val brightness = MutableLiveData<Int>()

    /** The same LiveData instance as brightness. */
    val brightnessLiveData: MutableLiveData<Int> = brightness

    /** The same LiveData instance as brightness. */
    val mutableBrightness: MutableLiveData<Int> = brightness

    val brightnessObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            brightness.value = BrightnessUtils.getBrightness()
        }
    }
}
