/*
 * Dispatches settings events to the view model, acting as a bound function reference to
 * processEvent. Load and Clear each launch their view model call in viewModelScope. Retry sets
 * retryCount to 3000 when it is zero, cancels any running job, and stores a new retry loop
 * launched with retryDelay as its context. All other events are ignored.
 */
package app.more

import androidx.lifecycle.viewModelScope
import app1001.common.feature.more_screen.SettingsEvent
import app.settings2.SettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound reference to SettingsViewModel.processEvent.
internal class SettingsEventHandler(
    receiver: SettingsViewModel,
) : FunctionReferenceImpl(
        1,
        receiver,
        SettingsViewModel::class.java,
        "processEvent",
        "processEvent(Lapp1001/common/feature/more_screen/SettingsEvent;)V",
        0,
    ),
    (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val event = p1 as SettingsEvent

        val viewModel = this.receiver as SettingsViewModel

        when (event) {
            SettingsEvent.Load ->
                viewModel.viewModelScope.launch {
                    viewModel.loadSettings()
                }
            SettingsEvent.Retry -> {
                // A nonzero count is kept, so repeated Retry events do not reset it.
                if (viewModel.retryCount.value == 0) {
                    viewModel.retryCount.value =
                        3000
                }

                run {
                    val currentJob =
                        viewModel.job

                    // Cancelling first means a second Retry replaces the earlier loop, so it is
                    // not left running alongside the one stored in job.
                    if (currentJob != null) {
                        currentJob.cancel(null)
                    }

                    viewModel.job =
                        viewModel.viewModelScope.launch(viewModel.retryDelay) {
                            viewModel.retryLoop()
                        }
                }
            }
            else -> {
                if (event == SettingsEvent.Clear) {
                    viewModel.viewModelScope.launch {
                        viewModel.clearSettings()
                    }
                }
            }
        }
    }
}
