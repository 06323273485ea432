/*
 * Adapts AccountRepository to AccountSessionSource by forwarding each session lookup to
 * lookupSession.
 */
package app.content

import app.lookup.AccountSessionSource
import app.repository.AccountRepository

/**
 * Wraps AccountRepository.lookupSession to satisfy AccountSessionSource.
 */
class AccountSessionLookup(
    private val accountRepository: AccountRepository,
) : AccountSessionSource {
    /**
     * The repository's Result, success or failure, passes through unchanged.
     */
    override suspend fun fetchSession(param: String): Result<*> =
        accountRepository.lookupSession(param)
}
