package analytics

import identity.Identity
import identity.IdentityEditor
import kotlinx.coroutines.CoroutineScope

class SendEventJob(val amplitude: Amplitude, val eventName: String) {

    suspend fun run(scope: CoroutineScope) {
        val isBuilt = amplitude.built.await()
        // A client that failed to build skips the identity update.
        if (!isBuilt) return

        val commandsManager = amplitude.identityContainer.identityManager
        val mutableEvent = IdentityEditor(commandsManager.getIdentity(), commandsManager)
        mutableEvent.userId = eventName
        // The event name becomes the user id; the current device id is kept.
        val saveEvent = Identity(eventName, mutableEvent.deviceId)
        commandsManager.setIdentity(saveEvent, 2)
    }
}
