package app.main.feature

import app.home.MainEvent
import app.home.HomeViewModel

/**
 * Any argument that is not a MainEvent throws ClassCastException.
 */
internal class ProcessEventReference(private val receiver: HomeViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        receiver.onEvent(p1 as MainEvent)
    }
}
