/*
 * Adapts AccountRepository to AccountLookupSource by forwarding each account lookup to
 * lookupAccount.
 */
package app.content

import app.lookup.AccountLookupSource
import app.repository.AccountRepository

/**
 * Wraps AccountRepository.lookupAccount to satisfy AccountLookupSource.
 */
class AccountLookup(
    private val accountRepository: AccountRepository,
) : AccountLookupSource {
    /**
     * The repository's Result is returned as is, unmapped.
     */
    override suspend fun fetchAccount(param: String): Result<*> =
        accountRepository.lookupAccount(param)
}
