package com.drarotia.launcher.service.plugin.builtin.info

/**
 * Which information item is being spoken. InfoPluginFragment.play sets it; the list rows read it
 * to show the speaking animation and to turn a tap on the playing item into stop; completion,
 * error and stop clear it.
 */
object InfoPlayState {

    @JvmField
    var isPlaying = false

    /** id of the InfoNewsBean being played, "" when none. */
    @JvmField
    var playingId = ""
}
