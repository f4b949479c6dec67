/*
 * A volume tile bound to one audio stream, chosen by getStreamType, which is music unless a
 * subclass overrides it. After attaching it observes the volume service's map of stream type to
 * level. On every change and on lifecycle creation it runs update. update takes the slider range
 * from the stream's maximum and its position from the map, and forwards slider changes to
 * setVolume. The lifecycle hooks are final, so subclasses customise the tile only through
 * getStreamType and the public binding.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.databinding.LayoutViewControllerItemScreenVolumeBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService

open class ControllerVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLifecycleView(context, attrs) {

    /**
     * binding is public and already set before a subclass's init runs, so subclasses can change
     * the icon and title.
     */
    @Suppress("LeakingThis")
    val binding = LayoutViewControllerItemScreenVolumeBinding.inflate(
        LayoutInflater.from(context),
        this@ControllerVolumeView,
        false,
    )

    private val volumeObserver = Observer<Map<Int, Int>> {
        update()
    }

    init {
        addView(binding.root)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.instance.volumeService.volumes.observe(
            this, volumeObserver,
        )
    }

    final override fun onLifecycleCreated() {
        update()
    }

    fun update() {
        binding.apply {

            val maxValue = VolumeUtils.getMaxVolume(getStreamType())
            // If the map or the stream's entry is missing, the slider shows full volume; for
            // example, a maximum of 15 with no entry gives 15 of 15.
            val volume = SystemService.instance.volumeService.volumes.value?.get(getStreamType()) ?: maxValue
            bg.maxValue = maxValue
            bg.setCurrentValue(volume)

            // The callback is replaced on every update, and it calls getStreamType again each time
            // a value arrives.
            bg.processChange = {
                SystemService.instance.volumeService.setVolume(getStreamType(), it)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    open fun getStreamType(): Int = AudioManager.STREAM_MUSIC
}
