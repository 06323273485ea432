/*
 * Runs ValueEmitter inside a flow, retries it through ErrorRetryHandler while the voucher code is
 * empty, and ends quietly on any remaining error.
 */
package app.rating.api

import app.voucher.VoucherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class ValueCollector(private val source: VoucherViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each retry builds a fresh emitter, so it reads the code again.
        flow<Any> { ValueEmitter(source)(collector = this) }
            .retry { error -> ErrorRetryHandler(source)(error) }
            .catch { }
            .collect { }
    }
}
