/*
 * Acts as a bound reference to the view model's processEvent and routes each DownloadsEvent by
 * type. Filter events rewrite the state flow at once, while download handling and deletion are
 * launched on the IO dispatcher in the view model's scope.
 */
package app.download.ui2

import androidx.lifecycle.viewModelScope
import app.download.viewmodel.DownloadsEvent
import app.download.viewmodel.DeleteAssetCoroutine
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app.download.viewmodel.HandleDownloadCoroutine
import app.download.viewmodel.OnClearFilter
import app.download.viewmodel.OnDeleteDownload
import app.download.viewmodel.OnHandleDownload
import app.download.viewmodel.OnSetFilteringShowDownloads
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reference to [DownloadsViewModel.processEvent], handling each type of [DownloadsEvent].
 */
class DownloadsViewModelEventHandler(
    viewModel: DownloadsViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    DownloadsViewModel::class.java,
    "processEvent",
    "processEvent(Lapp1001/common/feature/downloads/DownloadsEvent;)V",
    0
), (DownloadsEvent) -> Any? {
    override fun invoke(p0: DownloadsEvent): Any? {
        val viewModel = receiver as DownloadsViewModel
        when (p0) {
            is OnHandleDownload -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Runs the coroutine body straight away on the launched coroutine's
                    // continuation. If it returns COROUTINE_SUSPENDED, the launch stays suspended
                    // until cont is resumed; otherwise its result completes the launch.
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        HandleDownloadCoroutine(p0.downloadItem, viewModel, cont).invokeSuspend(Unit)
                    }
                }
            }
            is OnSetFilteringShowDownloads -> {
                // Only the filter id changes, while downloads and isLoading are carried over, and
                // update reruns the lambda if the flow changed concurrently.
                viewModel.stateFlow.update { currentState ->
                    DownloadsViewState(p0.showId, currentState.downloads, currentState.isLoading)
                }
            }
            is OnClearFilter -> {
                // The empty string is what the bar and the list read as no filter.
                viewModel.stateFlow.update { currentState ->
                    DownloadsViewState("", currentState.downloads, currentState.isLoading)
                }
            }
            is OnDeleteDownload -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        DeleteAssetCoroutine(viewModel, p0.downloadId, cont).invokeSuspend(Unit)
                    }
                }
            }
        }
        // Events matching no branch are ignored, and every call returns Unit.
        return Unit
    }
}
