package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser

import androidx.lifecycle.MutableLiveData
import app.observer3.DispatchingObserverA
import app.observer3.DispatchingObserverB
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou.KugouLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.mcar.MCarLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricData
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.LyricParser
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core.Sentence
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState
import java.io.BufferedReader
import java.io.StringReader
import kotlinx.coroutines.launch

/**
 * Lyrics of the songs played so far, keyed by song title. A playback state with a new title loads
 * its lyric (from the state itself, else from the MCar service, else from Kugou) and republishes
 * the map; a title with no lyric maps to null.
 */
class LyricManager private constructor() {

    val lyricLiveData = MutableLiveData<Map<String, LyricData?>>(HashMap())

    // The plugins read the same map under these names.
    val lyricData: MutableLiveData<Map<String, LyricData?>> get() = lyricLiveData
    val lyricsData: MutableLiveData<Map<String, LyricData?>> get() = lyricLiveData
    val lyricMapLiveData: MutableLiveData<Map<String, LyricData?>> get() = lyricLiveData
    val lyrics: MutableLiveData<Map<String, LyricData?>> get() = lyricLiveData
    val lyricMap: MutableLiveData<Map<String, LyricData?>> get() = lyricLiveData

    /** Package of the music app the states come from; sent with the MCar lyric request. */
    var lastMusicPackageName: String = ""

    /** Observes MusicManager.sourceView (the playing package). */
    val sourceObserver = DispatchingObserverB(this, 4)

    /** Observes QQMusicCarController.stateData. */
    val qqStateObserver = DispatchingObserverA(this, 5)

    private val loaded = HashMap<String, LyricData?>()
    private val loading = HashSet<String>()

    private fun onState(state: QQMusicUpdateState) {
        val title = state.title
        synchronized(loaded) {
            if (title.isEmpty() || loaded.containsKey(title) || !loading.add(title)) return
        }
        val singer = state.artist.joinToString("/") { it.singer }
        val packageName = lastMusicPackageName
        CommonScope.ioScope().launch {
            val text = state.lyric.ifEmpty {
                MCarLyricDataSource().fetchLyric(title, singer, state.album, packageName, state.totalTime)
            }.ifEmpty {
                KugouLyricDataSource().fetchLyric(title, singer)
            }
            val data = if (text.isEmpty()) null else parse(text)
            synchronized(loaded) {
                loading.remove(title)
                loaded[title] = data
                lyricLiveData.postValue(HashMap(loaded))
            }
        }
    }

    /**
     * Reads LRC text: each "[mm:ss.xx]" tag of a line starts a sentence with the text after the
     * tags; other tags ("[ar:name]") go to the metadata. Sentences are sorted by start time and each
     * ends just before the next one starts. No timed line gives null.
     */
    private fun parse(text: String): LyricData? {
        val parser = LyricParser(BufferedReader(StringReader(text)))
        parser.reader.useLines { lines ->
            lines.forEach { raw ->
                var line = raw.trim()
                val times = ArrayList<Long>()
                while (line.startsWith("[")) {
                    val parts = try {
                        parser.splitTimeTag(line)
                    } catch (e: LyricParser.LyricParseException) {
                        break
                    }
                    val time = parts[0].toLongOrNull()
                    if (time == null) {
                        parser.metadata[parts[0]] = parts[1].substringBefore("]")
                        break
                    }
                    times.add(time)
                    line = parts[1]
                }
                times.forEach { parser.sentences.add(Sentence(line, it)) }
            }
        }
        if (parser.sentences.isEmpty()) return null
        parser.sentences.sortWith(Sentence.SentenceFromTimeComparator())
        parser.sentences.forEachIndexed { index, sentence ->
            sentence.index = index
            sentence.toTime = parser.sentences.getOrNull(index + 1)?.let { it.fromTime - 1 } ?: -1
        }
        return LyricData(parser.sentences)
    }

    object LyricManagerHolder {
        private val manager = LyricManager()

        fun getInstance(): LyricManager = manager
    }

    companion object {
        val instance: LyricManager
            get() = LyricManagerHolder.getInstance()

        fun instance(): LyricManager = LyricManagerHolder.getInstance()

        /** Entry point of qqStateObserver. */
        fun applyState(manager: LyricManager, state: QQMusicUpdateState) {
            manager.onState(state)
        }
    }
}
