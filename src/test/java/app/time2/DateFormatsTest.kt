package app.time2

import java.time.format.DateTimeParseException
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatsTest {
    @Test
    fun formatDateKeepsTheDateOfTheGivenZone() {
        // 01:30 at +03:00 is still 29 February in UTC; the date shown is the one of the offset given.
        assertEquals("2024-03-01", DateFormats.formatDate("2024-03-01T01:30:00+03:00"))
        assertEquals("2024-12-31", DateFormats.formatDate("2024-12-31T23:59:59Z"))
    }

    @Test(expected = DateTimeParseException::class)
    fun formatDateRejectsADateWithoutTime() {
        DateFormats.formatDate("2024-03-01")
    }
}
