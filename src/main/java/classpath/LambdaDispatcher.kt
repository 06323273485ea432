package classpath

import callbacks.EventSink
import callbacks.TrackingEvents
import com.google.accompanist.pager.PagerState
import androidx.compose.runtime.State
import app.player.PlayerViewState
import providers.ValueProvider
import search.ModuleViewState

class LambdaDispatcher(
    val target: Any,
    val dispatchId: Int,
) : Function0<Any?> {
    /**
     * dispatchId picks the body. The kinds that R8 merged in from kotlin-reflect, kotlinx.serialization
     * and okio (0-4, 7, 8 and the last branch) stand unchanged in LambdaDispatcherInternals.
     */
    override fun invoke(): Any? =
        when (dispatchId) {
            6 -> target
            // The cast fails unless the observed value is a Number.
            9 -> ((target as State<*>).value as Number).toFloat()
            10 -> with(target as PlayerViewState) { subtitleTracks.isNotEmpty() || audioTracks.isNotEmpty() || qualityTracks.isNotEmpty() }
            11 -> (target as PagerState).currentPage
            12 -> (target as ValueProvider).value()
            13 -> {
                (target as EventSink).send(TrackingEvents.STARTED)
                Unit
            }
            14 -> arrayOfNulls<ModuleViewState>((target as Array<*>).size)
            else -> null
        } as Any?
}
