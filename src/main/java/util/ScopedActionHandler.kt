package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A click handler that runs [block] with the clicked value in [scope] (a screen's scope). */
fun <T> scopedActionHandler(scope: CoroutineScope, block: suspend (T) -> Unit): (T) -> Unit = { value ->
    scope.launch { block(value) }
}
