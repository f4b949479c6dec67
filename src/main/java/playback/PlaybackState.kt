package playback

import app.geo.MusicStateUtils
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

/** True while the source reports this state as playing (code 2). */
fun QQMusicUpdateState.isPlaying(): Boolean = MusicStateUtils.isPlaying(this)
