package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.lyric.LyricUpdater

/**
 * Scrolling lyric view: lines are stacked centred, the line playing at the given time is drawn in
 * the current colour and size and scrolled to the middle. With no lines the label is shown.
 */
class LyricViewX @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lyricLines = ArrayList<LyricLine>()

    private val normalPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = 16 * resources.displayMetrics.density
    }
    private val currentPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = 20 * resources.displayMetrics.density
    }

    /** Gap between two lines, in px. */
    private val dividerHeight = 16 * resources.displayMetrics.density

    private var currentLine = 0

    /** Distance scrolled from the first line's centre to the view's centre. */
    private var offset = 0f

    private var scrollAnimator: ValueAnimator? = null

    /** Text shown while there are no lines. */
    var label: String = ""

    /** Set through setForceEnable; the theme observers recolour the lines only when it is on. */
    var isThemeColorEnabled: Boolean = false

    /** Colour of the lines other than the current one. */
    var lyricTextColor: Int = Color.WHITE
        set(value) {
            field = value
            normalPaint.color = value
            invalidate()
        }

    init {
        normalPaint.color = lyricTextColor
        currentPaint.color = Color.WHITE
    }

    fun setForceEnable(enable: Boolean) {
        isThemeColorEnabled = enable
    }

    fun setCurrentColor(color: Int) {
        currentPaint.color = color
        invalidate()
    }

    fun setCurrentTextSize(size: Number) {
        currentPaint.textSize = size.toFloat()
        relayoutLines()
    }

    fun setNormalTextSize(size: Number) {
        normalPaint.textSize = size.toFloat()
        relayoutLines()
    }

    /** Replaces the lines (non-LyricLine entries are skipped), sorted by start time, from the top. */
    fun loadLyric(lines: List<Any?>?) {
        reset()
        lines?.filterIsInstance<LyricLine>()?.sorted()?.let { lyricLines.addAll(it) }
        relayoutLines()
    }

    /** The lines shown, sorted by start time; setting them is loadLyric. */
    var lyrics: List<LyricLine>
        get() = ArrayList(lyricLines)
        set(value) {
            loadLyric(value)
        }

    /** Shows one line of text with no timing, e.g. a lyric sent over Bluetooth. */
    fun setSingleLryc(text: String) {
        loadLyric(listOf(LyricLine(0, text)))
    }

    fun reset() {
        scrollAnimator?.cancel()
        lyricLines.clear()
        currentLine = 0
        offset = 0f
        invalidate()
    }

    /**
     * Moves to the line playing at time (ms): the last line starting at or before it. smooth
     * animates the scroll. Nothing happens while the line stays the same.
     */
    fun updateTime(time: Number, smooth: Boolean) {
        if (lyricLines.isEmpty()) return
        val ms = time.toLong()
        var line = 0
        for (i in lyricLines.indices) {
            if (lyricLines[i].timeMs <= ms) line = i else break
        }
        if (line != currentLine) {
            post(LyricUpdater(this, line, smooth))
        }
    }

    /** Scrolls so that line sits in the middle of the view. */
    fun scrollToLine(line: Int, animate: Boolean) {
        val target = lineOffset(line)
        scrollAnimator?.cancel()
        if (!animate) {
            offset = target
            invalidate()
            return
        }
        scrollAnimator = ValueAnimator.ofFloat(offset, target).apply {
            duration = 600
            addUpdateListener {
                offset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        relayoutLines()
    }

    /** Builds each line's layout for the current width and sizes; the current line uses its own paint. */
    private fun relayoutLines() {
        val width = width - paddingLeft - paddingRight
        if (width > 0) {
            lyricLines.forEachIndexed { index, line ->
                val paint = if (index == currentLine) currentPaint else normalPaint
                line.layout = LyricLine.StaticLayoutBuilder.createStaticLayout(
                    line.text, paint, width, Layout.Alignment.ALIGN_CENTER
                )
                line.height = (line.layout?.height ?: 0).toFloat()
            }
            offset = lineOffset(currentLine)
        }
        invalidate()
    }

    /** Distance from the first line's centre to the centre of line. */
    private fun lineOffset(line: Int): Float {
        var sum = 0f
        for (i in 1..line.coerceAtMost(lyricLines.size - 1)) {
            sum += (lyricLines[i - 1].height + lyricLines[i].height) / 2 + dividerHeight
        }
        return sum
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        if (lyricLines.isEmpty()) {
            if (label.isNotEmpty()) {
                val x = (width - normalPaint.measureText(label)) / 2
                canvas.drawText(label, x, centerY - (normalPaint.ascent() + normalPaint.descent()) / 2, normalPaint)
            }
            return
        }
        var y = centerY - offset
        lyricLines.forEachIndexed { index, line ->
            if (index > 0) {
                y += (lyricLines[index - 1].height + line.height) / 2 + dividerHeight
            }
            val layout = line.layout ?: return@forEachIndexed
            if (y + line.height / 2 < 0 || y - line.height / 2 > height) return@forEachIndexed
            canvas.save()
            canvas.translate(paddingLeft.toFloat(), y - line.height / 2)
            layout.draw(canvas)
            canvas.restore()
        }
    }

    companion object {
        /**
         * Makes line the current one and lays the lines out again for its larger size; the scroll
         * position stays for scrollToLine to move from.
         */
        fun updateCurrentLine(view: LyricViewX, line: Int) {
            val offset = view.offset
            view.currentLine = line
            view.relayoutLines()
            view.offset = offset
        }
    }
}
