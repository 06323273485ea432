/*
 * Decides whether a failed flow runs again: it logs the error and, only while state.code is empty,
 * waits 750 ms and returns true.
 */
package app.rating.api

import app.voucher.VoucherViewModel
import timber.log.Timber
import kotlinx.coroutines.delay

class ErrorRetryHandler(private val state: VoucherViewModel) {
    suspend operator fun invoke(error: kotlin.Throwable): kotlin.Boolean {
        Timber.d(error)
        val shouldRetry = state.code.isEmpty()
        if (shouldRetry) delay(750)
        return shouldRetry
    }
}
