/*
 * Volume control for the music stream, built on NavigatorVolumeView: it sets the music title and
 * reports AudioManager.STREAM_MUSIC.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import com.drarotia.launcherv4.R

class NavigatorMusicVolumeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): NavigatorVolumeView(context, attrs) {

    init {
        binding.title.text = context.getString(R.string.controller_power_volume_music)
    }

    /**
     * As a getter with no stored value, it returns the stream even if read before this class's
     * initializers run.
     */
    override val streamType: Int get() {
        return AudioManager.STREAM_MUSIC
    }
}
