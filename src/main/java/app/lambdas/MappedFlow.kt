package app.lambdas

import app1001.common.domain.model.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A map step over [upstream], picked by [kind]. Kind 23: the account profile becomes whether it is
 * signed in (it has a user id), which the library's per-profile lists are looked up by.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(
                when (kind) {
                    23 -> (value as User).userId.isNotEmpty()
                    else -> throw IllegalArgumentException("MappedFlow has no step $kind")
                }
            )
        }
    }
}
