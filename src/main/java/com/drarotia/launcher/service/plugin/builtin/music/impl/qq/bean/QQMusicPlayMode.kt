package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

/**
 * The QQ Music car player's play modes. value is the code the player reports in
 * "update_play_mode" (QQMusicRecPlayMode.playMode) and the control code sent to switch to the
 * mode.
 */
enum class QQMusicPlayMode(val value: Int) {
    /** 单曲循环 */
    SongRepeat(101),

    /** 列表循环 */
    ListRepeat(103),

    /** 随机播放 */
    SongShuffle(105),
}
