package app.programlist

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * What the schedule is loaded for: the selected channel and the selected day (UTC), as
 * ObserveScheduleLambda derives it from the view state. A new value starts a new load.
 */
data class ProgramListState(
    val selectedChannelId: String,
    val rangeStart: LocalDateTime,
    val rangeEnd: LocalDateTime,
) {
    constructor(state: ProgramListViewState) : this(
        state.selectedChannelId,
        state.selectedDate.atStartOfDay(),
        state.selectedDate.plusDays(1).atStartOfDay(),
    )
}

/** A UTC date-time in epoch milliseconds, as the programmes' start and end times are. */
fun epochMillis(dateTime: LocalDateTime): Long = dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()

/** Kotlin named copy of the Java view state. */
fun ProgramListViewState.copy(
    isLoading: Boolean = this.isLoading,
    isError: Boolean = this.isError,
    channels: List<*> = this.channels,
    selectedChannelIndex: Int = this.selectedChannelIndex,
    scrollingDate: LocalDate = this.scrollingDate,
    programs: List<*> = this.programs,
    startingProgramIndex: Int = this.startingProgramIndex,
    selectedChannelId: String = this.selectedChannelId,
    selectedDate: LocalDate = this.selectedDate,
): ProgramListViewState = ProgramListViewState(
    isLoading, isError, channels, selectedChannelIndex, scrollingDate, programs, startingProgramIndex,
    selectedChannelId, selectedDate, epgStartDay, epgEndDay,
)
