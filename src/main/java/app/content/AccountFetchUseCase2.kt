package app.content

import app.account.AccountRepository
import app.ports.AccountFetchPort

class AccountFetchUseCase2(private val accountRepository: AccountRepository): AccountFetchPort {

  /**
   * The repository result is returned as is, with no mapping.
   */
  override suspend fun fetchAccount(): AccountFetchResult {
    return accountRepository.loadAccount()
  }
}
