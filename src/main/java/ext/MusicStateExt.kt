package ext

import app.geo.MusicStateUtils
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

/** True while the player reports the playing state. */
fun QQMusicUpdateState?.isPlaying(): Boolean = MusicStateUtils.isPlaying(this)
