/*
 * Draws a progress stroke that runs clockwise along the border of a rounded rectangle the size of
 * the view. onSizeChanged derives the straight edge lengths and their sum, and setCurrentValue
 * stores a percentage and requests a redraw. onDraw then rebuilds one path, starting on the top
 * edge just past the top-left corner and adding edges and corner arcs until the straight length
 * covered matches that percentage of the straight-edge total. Corner arcs are drawn but are not
 * counted in that total.
 */
package com.drarotia.launcher.main.home.plugin.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcherv4.R
import app.util.ui.pxForView

class RoundCornerProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // 背景画笔
    private var backgroundPaint = Paint()

    // 进度画笔，用于绘制进度条
    private var progressPaint: Paint = Paint()
    /**
     * Reused across draws; onDraw resets it first, so each frame holds only the current progress.
     */
    private var progressPath: Path = Path()

    // 圆角大小
    private var cornerRadius: Float = pxForView(16, this).toFloat()

    // 保存当前进度
    private var currentValue = 0

    // 保存横向基准长度
    private var horizontalLength = 0F

    // 保存竖向基准长度
    private var verticalLength = 0F

    // 保存当前周长
    private var perimeter = 0F

    // 圆角绘制矩形
    private val arcRect = RectF()
    /**
     * Takes a percentage that onDraw maps onto the straight-edge perimeter, so only values from 1
     * to 100 give a visible stroke; 0, negative values and values above 100 match no branch and
     * leave the path empty.
     */
    fun setCurrentValue(currentValue: Int) {
        this.currentValue = currentValue
        invalidate()
    }

    init {
        // 初始化画笔
        progressPath = Path()

        // 背景色
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = context.resources.getColor(R.color.Black01_50)

        // 进度颜色
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = context.resources.getColor(R.color.Title01)
        // Width in pixels, applied with no density scaling.
        progressPaint.strokeWidth = 5f
        progressPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

        // 重置路径
        progressPath.reset()

        // 开始的圆角部分
        progressPath.moveTo(cornerRadius, 0f)
        // Example: with width 232, height 132 and corner radius 16, the edges are 200 and 100 long
        // and the perimeter is 600, so a value of 75 gives a target of 450.
        val targetProgress = perimeter * currentValue / 100
        // Each branch draws every completed edge and corner, then a partial final edge; in the
        // example the branch limits are the running totals 200, 300, 500 and 600.
        when {
            // 上横向长度基准范围内
            targetProgress > 0 && targetProgress <= horizontalLength -> {
                // The top edge is offset by the corner radius because it starts after the top-left
                // corner.
                progressPath.lineTo(cornerRadius + targetProgress, 0f)
            }
            // 右竖向长度基准范围内
            targetProgress > horizontalLength && targetProgress <= horizontalLength + verticalLength -> {
                progressPath.lineTo(width - cornerRadius, 0f)
                // The indexed assignment calls RectF.set(left, top, right, bottom), here the
                // top-right corner's bounding square, and the arc from -90 to 0 degrees joins the
                // top edge to the right edge.
                arcRect[width - cornerRadius * 2, 0f, width] = cornerRadius * 2
                progressPath.arcTo(arcRect, -90f, 90f, false)
                // y is measured below the top-right arc: in the example a value of 50 gives a
                // target of 300 and y = 300 - 200 + 16 = 116, which is the height minus the
                // radius.
                progressPath.lineTo(
                    width,
                    targetProgress - horizontalLength + cornerRadius
                )
            }
            // 下横向基准范围内
            targetProgress > horizontalLength + verticalLength && targetProgress <= horizontalLength * 2 + verticalLength -> {
                progressPath.lineTo(width - cornerRadius, 0f)
                arcRect[width - cornerRadius * 2, 0f, width] = cornerRadius * 2
                progressPath.arcTo(arcRect, -90f, 90f, false)
                progressPath.lineTo(width, height - cornerRadius)
                // This is the bottom-right corner's square, whose bottom is the view's height.
                arcRect[width - cornerRadius * 2, height - cornerRadius * 2, width] =
                    height
                progressPath.arcTo(arcRect, 0f, 90f, false)
                // The bottom edge runs right to left, so x shrinks as the target grows: a target
                // of 450 gives x = 200 + 16 - 150 = 66.
                progressPath.lineTo(
                    horizontalLength + cornerRadius - (targetProgress - horizontalLength - verticalLength),
                    height
                )
            }
            // 左竖向长度基准范围内
            targetProgress > horizontalLength * 2 + verticalLength && targetProgress < verticalLength * 2 + horizontalLength * 2 -> {
                progressPath.lineTo(width - cornerRadius, 0f)
                arcRect[width - cornerRadius * 2, 0f, width] = cornerRadius * 2
                progressPath.arcTo(arcRect, -90f, 90f, false)
                progressPath.lineTo(width, height - cornerRadius)
                arcRect[width - cornerRadius * 2, height - cornerRadius * 2, width] =
                    height
                progressPath.arcTo(arcRect, 0f, 90f, false)
                progressPath.lineTo(cornerRadius, height)
                // This is the bottom-left corner's square, swept from 90 to 180 degrees up into
                // the left edge.
                arcRect[0f, height - cornerRadius * 2, cornerRadius * 2] = height
                progressPath.arcTo(arcRect, 90f, 90f, false)
                // The left edge runs upward, so y = 100 + 16 - (target - 500) in the example,
                // nearing the radius as the target nears the full perimeter.
                progressPath.lineTo(
                    0f,
                    verticalLength + cornerRadius - (targetProgress - horizontalLength * 2 - verticalLength)
                )
            }
            // 闭环
            targetProgress == verticalLength * 2 + horizontalLength * 2 -> {
                // For a full loop, all four corners are drawn, ending with the top-left arc from
                // 180 to 270 degrees, which meets the starting point before the path is closed.
                progressPath.lineTo(width - cornerRadius, 0f)
                arcRect[width - cornerRadius * 2, 0f, width] = cornerRadius * 2
                progressPath.arcTo(arcRect, -90f, 90f, false)
                progressPath.lineTo(width, height - cornerRadius)
                arcRect[width - cornerRadius * 2, height - cornerRadius * 2, width] =
                    height
                progressPath.arcTo(arcRect, 0f, 90f, false)
                progressPath.lineTo(cornerRadius, height)
                arcRect[0f, height - cornerRadius * 2, cornerRadius * 2] = height
                progressPath.arcTo(arcRect, 90f, 90f, false)
                progressPath.lineTo(0f, cornerRadius)
                arcRect[0f, 0f, cornerRadius * 2] = cornerRadius * 2
                progressPath.arcTo(arcRect, 180f, 90f, false)
                progressPath.close()
            }
        }

        // 绘制进度
        canvas?.drawPath(progressPath, progressPaint)
    }

    // 计算当前基准及周长
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only straight parts count: each side loses one radius per corner, so the arcs lengthen
        // the drawn stroke without adding to the perimeter.
        verticalLength = height.toFloat() - cornerRadius * 2
        horizontalLength = width.toFloat() - cornerRadius * 2
        perimeter = 2 * horizontalLength + 2 * verticalLength
    }
}
