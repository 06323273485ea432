/*
 * Looks up an account by name by delegating to the account repository and returning its result as
 * is.
 */
package app.content

import app.repository.AccountRepository
import app.ports.AccountLookupPort

class AccountLookupUseCase2(private val accountRepository: AccountRepository): AccountLookupPort {

  override suspend fun lookupAccount(name: String): Result<*> {
    return accountRepository.loadAccountByName(name)
  }

}
