/*
 * Starts the player given at construction once preparation ends; the player passed to the callback
 * is ignored.
 */
package app.plugin.listeners

import android.media.MediaPlayer

class StartOnPreparedListener(private val player:MediaPlayer):MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        player.start()
    }
}
