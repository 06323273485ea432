/*
 * Copies a fixed date and its min and max bounds into a given CalendarView, then installs a
 * DateChangeListener that forwards changes to onDateChanged.
 */
package app.compose.preview

import android.widget.CalendarView

class CalendarViewBinder(
    val date: Long,
    val minDate: Long,
    val maxDate: Long,
    val onDateChanged: (Long) -> Unit
) : (CalendarView) -> Unit {
    override fun invoke(view: CalendarView) {
        view.date = date
        view.minDate = minDate
        view.maxDate = maxDate
        view.setOnDateChangeListener(
            DateChangeListener(onDateChanged)
        )
    }
}
