/*
 * Copies the CalendarView styled attributes shared by all calendars into a ViewAttrs. Most reads
 * fall back to the field's current value when the attribute is absent. The week title labels come
 * from a string array resource or else a plain string split into single characters, and they are
 * kept only when there are exactly seven.
 */
package helper

import android.content.Context
import android.content.res.TypedArray
import calendar.cell.ViewAttrs
import com.drarotia.launcher.R

/**
 * Reads the CalendarView attributes every calendar shares. The range colours are read by the
 * range calendar itself.
 */
object AttributeHelper {

    fun parseBaseAttrs(context: Context, attrs: ViewAttrs, typedArray: TypedArray) {
        attrs.textSize = typedArray.getDimension(R.styleable.CalendarView_day_font_size, attrs.textSize)
        attrs.textColor = typedArray.getColor(R.styleable.CalendarView_default_color, attrs.textColor)
        attrs.dimColor = typedArray.getColor(R.styleable.CalendarView_default_dim_color, attrs.dimColor)
        attrs.firstDayOfWeek =
            typedArray.getInt(R.styleable.CalendarView_first_day_of_week, attrs.firstDayOfWeek)
        // This read has no fallback to the current value: an absent header_view sets
        // headerLayoutId to 0.
        attrs.headerLayoutId = typedArray.getResourceId(R.styleable.CalendarView_header_view, 0)
        attrs.selectedColor =
            typedArray.getColor(R.styleable.CalendarView_selected_bg_color, attrs.selectedColor)
        attrs.thirdTextColor =
            typedArray.getColor(R.styleable.CalendarView_selected_day_color, attrs.thirdTextColor)
        attrs.selectedDimColor =
            typedArray.getColor(R.styleable.CalendarView_selected_day_dim_color, attrs.selectedDimColor)
        // normalColor has no attribute of its own; it always copies the selected dim colour just
        // read.
        attrs.normalColor = attrs.selectedDimColor
        attrs.firstTextColor =
            typedArray.getColor(R.styleable.CalendarView_week_title_color, attrs.firstTextColor)
        attrs.weekTitleTextSize =
            typedArray.getDimension(R.styleable.CalendarView_week_title_font_size, attrs.weekTitleTextSize)
        attrs.secondTextColor =
            typedArray.getColor(R.styleable.CalendarView_weekend_color, attrs.secondTextColor)

        val labelsId = typedArray.getResourceId(R.styleable.CalendarView_week_title_label, 0)
        val labels: Array<String>? = if (labelsId != 0) {
            context.resources.getStringArray(labelsId)
        } else {
            // A plain string gives one label per character, Sunday first ("日一二三四五六").
            typedArray.getString(R.styleable.CalendarView_week_title_label)?.map { it.toString() }
                ?.toTypedArray()
        }
        // Any other count, such as a five-character string, keeps the existing labels.
        if (labels != null && labels.size == 7) {
            attrs.weekTitleLabels = labels
        }
    }
}
