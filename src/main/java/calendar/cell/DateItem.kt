/*
 * Holds one calendar date together with its draw point, centre point, click area and cell bounds.
 */
package calendar.cell

import android.graphics.PointF
import android.graphics.RectF
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo

data class DateItem(val date: DateInfo, var drawPoint: PointF, var centerPoint: PointF,
                    var clickBounds: RectF,
                    var cellBounds: RectF) {
}
