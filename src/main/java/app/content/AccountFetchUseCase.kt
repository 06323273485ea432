/*
 * Implements GetAccountUseCase by forwarding fetchAccount straight to the repository's getAccount
 * and returning its result.
 */
package app.content

import app.repository.AccountRepository
import app.usecase.GetAccountUseCase

class AccountFetchUseCase(
    private val accountRepository: AccountRepository
) : GetAccountUseCase {
    override suspend fun fetchAccount() = accountRepository.getAccount()
}
