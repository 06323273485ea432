/*
 * Once the client reports it is built, replaces the current identity with one made from eventName
 * and the existing deviceId, flagged Updated. If building failed, it returns without change.
 */
package analytics

import com.amplitude.core.Amplitude
import com.amplitude.id.Identity
import com.amplitude.id.IdentityUpdateType
import kotlinx.coroutines.CoroutineScope

class SendEventJob(val amplitude: Amplitude, val eventName: String) {

    suspend fun run(scope: CoroutineScope) {
        val isBuilt = amplitude.isBuilt.await()
        if (!isBuilt) return

        val commandsManager = amplitude.idContainer.identityManager
        val mutableEvent = commandsManager.getIdentity()
        val saveEvent = Identity(eventName, mutableEvent.deviceId)
        commandsManager.setIdentity(saveEvent, IdentityUpdateType.Updated)
    }
}
