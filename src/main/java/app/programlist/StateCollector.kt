/*
 * Turns each Result from a loading flow into a state update, with kind choosing whether it holds
 * channels or programs. Each write is a compareAndSet loop that rereads and retries, so updates
 * from other jobs are not lost. Success clears isError; failure sets it and keeps the previous
 * data.
 */
package app.programlist

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import java.time.ZoneOffset
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes loading results into the view model's state: [kind] 0 handles the channel list,
 * any other value the programs of the selected channel.
 */
class StateCollector(
    val viewModel: ProgramListViewModel,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Result, or the cast throws.
                val result = value as Result<*>
                if (result.exceptionOrNull() == null) {
                    @Suppress("UNCHECKED_CAST")
                    val channels = result.getOrNull() as List<Channel>
                    val state = viewModel.state
                    while (true) {
                        val current = state.value
                        // Read inside the loop, so each retry takes the date afresh.
                        val today = viewModel.currentDateTime.toLocalDate()
                        if (state.compareAndSet(
                                current,
                                current.copy(isLoading = false, isError = false, channels = channels, scrollingDate = today)
                            )
                        ) {
                            break
                        }
                    }
                    // Runs only on success and only after the new list is stored.
                    viewModel.selectChannel(0)
                } else {
                    // Ends loading and flags the error; the old channel list stays.
                    val state = viewModel.state
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, current.copy(isLoading = false, isError = true))) {
                            break
                        }
                    }
                }
            }

            else -> {
                val result = value as Result<*>
                if (result.exceptionOrNull() == null) {
                    @Suppress("UNCHECKED_CAST")
                    val programs = result.getOrNull() as List<Program>
                    // the program running now on today's schedule, else the one running at the start of the selected day
                    val currentIndex = programs.indexOfFirst { program ->
                        if (viewModel.state.value.selectedDate.dayOfYear == viewModel.currentDateTime.dayOfYear) {
                            val now = System.currentTimeMillis()
                            // Matches when startTime <= now < endTime: with start 1000 and end
                            // 2000, now 1000 matches and 2000 does not. With no match,
                            // currentIndex is -1.
                            !(now < program.startTime || now >= program.endTime)
                        } else {
                            // Midnight of the selected date is read as UTC, not the device's zone.
                            val dayStart = viewModel.state.value.selectedDate.atStartOfDay()
                                .toInstant(ZoneOffset.UTC)
                                .toEpochMilli()
                            // Same half-open test as above, with the day's start instead of the
                            // current time.
                            !(dayStart < program.startTime || dayStart >= program.endTime)
                        }
                    }
                    val state = viewModel.state
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(
                                current,
                                current.copy(isError = false, programs = programs, startingProgramIndex = currentIndex)
                            )
                        ) {
                            break
                        }
                    }
                    // Skips the failure update below.
                    return
                }
                // Unlike the channel branch, failure here leaves isLoading as it is.
                val state = viewModel.state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, current.copy(isError = true))) {
                        break
                    }
                }
            }
        }
    }
}
