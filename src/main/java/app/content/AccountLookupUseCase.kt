/*
 * Implements LookupAccountUseCase, where fetchLookup passes both strings, in the same order, to
 * the repository's getLookup and returns its result.
 */
package app.content

import app.repository.AccountRepository
import app.usecase.LookupAccountUseCase

class AccountLookupUseCase(
    private val accountRepository: AccountRepository
) : LookupAccountUseCase {
    override suspend fun fetchLookup(first: String, second: String) = accountRepository.getLookup(first, second)
}
