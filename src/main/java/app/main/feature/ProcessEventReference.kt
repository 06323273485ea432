package app.main.feature

import app1001.common.feature.MainActivityEvent
import app1001.common.feature.MainViewModel

/**
 * Any argument that is not a MainActivityEvent throws ClassCastException.
 */
internal class ProcessEventReference(private val receiver: MainViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        receiver.processEvent(p1 as MainActivityEvent)
    }
}
