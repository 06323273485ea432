package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: the screen state, one-off effects for the screen, and a
 * progress flag that is up while work started by launchWithLoading runs.
 */
abstract class ViewModelBase<S> : ViewModel() {
    abstract val state: StateFlow<S>

    private val effectChannel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = effectChannel.receiveAsFlow()

    private val progress = MutableStateFlow(false)
    private var loadingCount = 0

    fun uiState(): StateFlow<S> = state

    fun progressFlow(): StateFlow<Boolean> = progress.asStateFlow()

    fun sendEffect(effect: Any) {
        viewModelScope.launch { effectChannel.send(effect) }
    }

    fun launchWithLoading(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        loadingCount++
        progress.value = true
        try {
            block()
        } finally {
            loadingCount--
            progress.value = loadingCount > 0
        }
    }
}
