/*
 * Holds shared date formatters, built once in the static initializer, and turns an ISO zoned
 * timestamp into a plain year-month-day string.
 */
package app.time2;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class DateFormats {
    public static final DateTimeFormatter isoDateFormat;
    public static final SimpleDateFormat timeFormat;
    public static final DateTimeFormatter dayFormat;

    static {
        DateTimeFormatter.ofPattern("MMMM");
        // ofPattern with no locale uses the default locale, so day and month names follow the
        // device language.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("EEE, MMM d");
        dayFormat = ofPattern;
        DateTimeFormatter ofPattern2 = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        isoDateFormat = ofPattern2;
        new SimpleDateFormat("EEE, MMM d", Locale.ROOT);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
    }

    public static final String formatDate(String str) {
        // ZonedDateTime.parse needs an ISO-8601 timestamp with an offset or zone and throws
        // DateTimeParseException otherwise; the date is taken in the timestamp's own zone, with no
        // conversion to the local one.
        String format = ZonedDateTime.parse(str).format(isoDateFormat);
        return format;
    }
}
