package app.compose.preview

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the guide's pager: each page it settles on goes to [channels] (the guide's events) as
 * the selected channel, when it is another one than [state]'s.
 */
class ProgramsCollector(
    @JvmField val pagerState: PagerState,
    @JvmField val channels: KFunction<*>,
    @JvmField val state: State<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect(PageSelectionCollector(channels, state))
    }
}
