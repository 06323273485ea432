/*
 * Emits one value into the collector: the voucher code, or defaultValue() when the code is empty.
 */
package app.rating.api

import app.voucher.VoucherViewModel
import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter(private val source: VoucherViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (source.code.isEmpty()) {
            collector.emit(source.defaultValue())
        } else {
            collector.emit(source.code)
        }
    }
}
