/*
 * Shows a volume control for one audio stream and keeps it in step with the volume service. update
 * reads the stream's maximum and the service's last known level, pushes both into bg, and routes
 * bg's change callback and the min and max icons back through the service. Once attached, the view
 * observes the service's volume LiveData, so any change there reruns update; onLifecycleCreated
 * runs it once so the control is filled before any change arrives.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.databinding.LayoutViewNavigatorItemScreenVolumeBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService
import click.ClickGuard

open class NavigatorVolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    BaseLifecycleView(context, attrs) {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Subclasses override this to drive another stream; every read and write below uses it.
     */
    open val streamType: Int
        get() = AudioManager.STREAM_MUSIC

    val binding =
        LayoutViewNavigatorItemScreenVolumeBinding.inflate(LayoutInflater.from(context), this, true)
    private val volumeObserver = Observer<Any?> {
        update()
    }


    fun update() {
        val maxVolume = VolumeUtils.getMaxVolume(streamType)
        // If the service has no entry for this stream yet, the control shows the maximum rather
        // than zero.
        val volume =
            SystemService.instance.volumeService.volumes.value?.get(streamType) ?: maxVolume
        binding.apply {
            bg.apply {
                maxValue = maxVolume
                setCurrentValue(volume)
                processChange = {
                    SystemService.instance.volumeService.setVolume(streamType, it)
                }
            }
            // These listeners are rebuilt on each update, so they use the maximum read in the
            // latest pass.
            iconMin.setOnClickListener {
                // ignore repeated clicks in quick succession
                if (ClickGuard.isFastClick()) return@setOnClickListener
                bg.setCurrentValue(ZERO_VALUE)
                SystemService.instance.volumeService.setVolume(streamType, ZERO_VALUE)
            }
            iconMax.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                bg.setCurrentValue(maxVolume)
                SystemService.instance.volumeService.setVolume(streamType, maxVolume)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.instance.volumeService.volumeLiveData.observe(this, volumeObserver)
    }


    override fun onLifecycleCreated() {
        update()
    }

}
