package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take

class LimitedFlow<T>(
    private val upstream: Flow<T>,
    private val mode: Int
) : Flow<T> {

    // Mode 0 skips the first value; any other mode passes on only the first value.
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call collects upstream again, so the first value is counted per collector
        // rather than shared.
        if (mode == 0) {
            upstream.drop(1).collect(collector)
        } else {
            upstream.take(1).collect(collector)
        }
    }
}
