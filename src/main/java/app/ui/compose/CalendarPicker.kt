package app.ui.compose

import android.widget.CalendarView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.preview.CalendarViewBinder
import app1001.common.domain.model.Image
import androidx.compose.ui.Modifier

/** The calendar (an Android CalendarView) between [minDate] and [maxDate], on [date]. */
@Composable
fun colorAndroidView(date: Long, minDate: Long, maxDate: Long, onDateChanged: (Long) -> Unit) {
    AndroidView(factory = { CalendarView(it) }, update = CalendarViewBinder(date, minDate, maxDate, onDateChanged))
}

/** This image drawn by the app's image loader (AsyncImage). */
@Composable
fun Image.image(contentDescription: String?, modifier: Modifier) {
    AsyncImage(this, contentDescription, modifier)
}
