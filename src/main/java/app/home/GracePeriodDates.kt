package app.home

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * An ISO date-time (with or without offset) as a local date-time; null when it is not one.
 */
internal fun parseExpiryDate(value: String): LocalDateTime? =
    runCatching { LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME) }.getOrNull()

/**
 * Whole days from one instant to a later one.
 */
internal fun daysBetween(from: LocalDateTime, to: LocalDateTime): Int = ChronoUnit.DAYS.between(from, to).toInt()

/**
 * Strictly after start and before end.
 */
internal fun isBetween(time: LocalDateTime, start: LocalDateTime, end: LocalDateTime): Boolean =
    time.isAfter(start) && time.isBefore(end)
