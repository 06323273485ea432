package app.home

import app1001.common.domain.model.AuthState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handler of an error in the auth state flow: logs it and ends the upstream quietly.
 */
fun AuthStateErrorHandler(): suspend FlowCollector<AuthState>.(Throwable) -> Unit = { error ->
    Timber.e(error)
}
