package app.state

import app.navigation2.ApplicationState
import app1001.common.domain.model.cms.ApplicationStatus

/**
 * Changes of the application state that only set its status: offline, loading (NO_OP, nothing
 * drawn yet) and blocked for a VPN connection. Every other field is kept.
 */
object AppStateTransitions {
    val offline: (ApplicationState) -> ApplicationState = { it.withStatus(ApplicationStatus.OFFLINE) }
    val loading: (ApplicationState) -> ApplicationState = { it.withStatus(ApplicationStatus.NO_OP) }
    val vpnBlocked: (ApplicationState) -> ApplicationState = { it.withStatus(ApplicationStatus.VPN_CONNECTED) }

    // Every bit but 2 set: copy keeps all fields except applicationStatus.
    private fun ApplicationState.withStatus(status: ApplicationStatus): ApplicationState =
        ApplicationState.copy(
            this, null, status, null, null, null, null, null, false, false, null, null, false, null,
            false, 0L, null, null, 0x7FFFF and 2.inv(),
        )
}
