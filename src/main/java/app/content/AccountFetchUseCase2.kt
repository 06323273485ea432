/*
 * Exposes account loading through two interfaces by handing each fetch to the account repository
 * and returning its result unchanged.
 */
package app.content

import app.repository.AccountRepository
import app.domain.repository.UserProfileRepository
import app.ports.AccountFetchPort

class AccountFetchUseCase2(private val accountRepository: AccountRepository): AccountFetchPort, UserProfileRepository {

  override suspend fun fetchAccount(): Result<*> {
    return accountRepository.loadAccount()
  }
}
