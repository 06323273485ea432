/*
 * It records that a CONNECTED event arrived by setting a shared boolean reference, which its
 * creator can read afterwards.
 */
package app.session2

import app.context.EventContext
import app.events.EventType
import app.eventtypes.EventTypes
import app.support.SessionListener
import app.support.SessionResult
import kotlin.jvm.internal.Ref

class SessionStateListener(@JvmField val state: Ref.BooleanRef) : SessionListener {
    override fun onStart() {
    }

    override fun onEvent(
        type: EventType,
        context: EventContext,
    ): SessionResult? {
        if (type == EventTypes.CONNECTED) {
            state.element = true
        }
        // It returns null for every event and never clears the flag once set.
        return null
    }
}
