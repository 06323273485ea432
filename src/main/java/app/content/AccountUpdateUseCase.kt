/*
 * Updates an account value by forwarding the name, token and clear flag to the account repository
 * and returning its result.
 */
package app.content

import app.repository.AccountRepository
import app.ports.AccountUpdatePort

class AccountUpdateUseCase(private val accountRepository: AccountRepository): AccountUpdatePort {

  override suspend fun updateAccount(name: String, token: String, clear: Boolean): Result<*> {
    return accountRepository.updateAccountValue(name, token, clear)
  }

}
