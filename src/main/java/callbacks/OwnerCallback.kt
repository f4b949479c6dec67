package callbacks

import androidx.lifecycle.Observer
import com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo.KuwoMusicCarController

/**
 * Watches the selected music source for [owner] (registered by PluginService on
 * MusicManager.sourceView). Picking one of the Kuwo car packages binds its SDK service and starts
 * polling; any other source releases the binding and stops the poll timer. [kind] tags which
 * owner callback this is (5: the Kuwo source watch).
 */
class OwnerCallback(private val owner: KuwoMusicCarController, private val kind: Int) : Observer<String?> {

    override fun onChanged(t: String?) {
        if (t != null && owner.packageNames.contains(t)) {
            owner.initConnection(t)
        } else {
            owner.destroyConnection()
            owner.cancelTimer()
        }
    }
}
