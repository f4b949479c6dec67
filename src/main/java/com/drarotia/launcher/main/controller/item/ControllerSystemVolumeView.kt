/*
 * A volume tile for the system stream: it replaces the parent layout's icon and title and returns
 * STREAM_SYSTEM, so the inherited update and setVolume logic act on that stream.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import com.drarotia.launcherv4.R

class ControllerSystemVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ControllerVolumeView(context, attrs) {

    init {
        binding.icon.setImageResource(R.drawable.icon_controller_volume_system)
        binding.title.text = context.getString(R.string.controller_power_volume_system)
    }

    override fun getStreamType(): Int = AudioManager.STREAM_SYSTEM
}
