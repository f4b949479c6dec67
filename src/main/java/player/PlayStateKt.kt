package player

import app.geo.MusicStateUtils
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

/** Whether the state reports playing (state 2), as MusicStateUtils.isPlaying. */
val QQMusicUpdateState.isPlay: Boolean
    get() = MusicStateUtils.isPlaying(this)
