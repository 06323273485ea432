package app.auth

import app1001.common.domain.model.account.AuthTokenManager
import collector.TokenStatusCollector
import state.TokenStatusStore

/**
 * Collects the [AuthTokenManager]'s token status flow into [store].
 * Returns immediately when no manager is available or when the flow
 * is null.
 */
internal class TokenStatusWatcher(
    private val tokenManager: AuthTokenManager?,
    private val store: TokenStatusStore,
) {
    /**
     * Collects token-status events until the coroutine is cancelled.
     */
    suspend fun watch() {
        // With no manager or no status flow there is nothing to watch, so this returns at once
        // without suspending.
        val manager = tokenManager ?: return
        val flow = manager.tokensStatus ?: return

        // collect returns only when the flow completes or the calling coroutine is cancelled.
        flow.collect(TokenStatusCollector(store, 2))
    }
}
