package app.content

import app.account.AccountRepository
import app.ports.AccountRefreshPort

class AccountRefreshUseCase(private val accountRepository: AccountRepository): AccountRefreshPort {

  override suspend fun refreshAccount(): AccountRefreshResult {
    // The repository result is returned as is, with no mapping.
    return accountRepository.refresh()
  }
}
