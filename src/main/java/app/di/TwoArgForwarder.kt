/*
 * Packs two callback arguments into one event for a one-argument callback: kind 0 builds
 * UpdateBookmark, and any other kind builds OnFetchFromContainer.
 */
package app.di

import app.home.container.OnFetchFromContainer
import app.home.UpdateBookmark
import app1001.common.domain.model.cms.Container
/**
 * Two-argument callback adapter; wraps both arguments in one event for [callback].
 */
class TwoArgForwarder(
    val callback: Function<*>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Both numbers are widened to Long, so Int arguments 3 and 120 give UpdateBookmark(3L,
            // 120L).
            0    -> (callback as Function1<Any, Any>).invoke(
                UpdateBookmark((p1 as Number).toLong(), (p2 as Number).toLong())
            )
            else -> (callback as Function1<Any, Any>).invoke(
                OnFetchFromContainer(p1 as Container, (p2 as Number).toInt())
            )
        }
        return Unit
    }
}
