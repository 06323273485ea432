/*
 * Implements GetAccountInfoUseCase by forwarding fetchAccountInfo directly to the repository's
 * getAccountInfo and returning its result.
 */
package app.content

import app.repository.AccountRepository
import app.usecase.GetAccountInfoUseCase

class AccountInfoUseCase(
    private val accountRepository: AccountRepository
) : GetAccountInfoUseCase {
    override suspend fun fetchAccountInfo() = accountRepository.getAccountInfo()
}
