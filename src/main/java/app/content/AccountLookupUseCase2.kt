package app.content

import app.account.AccountRepository
import app.ports.AccountLookupPort

class AccountLookupUseCase2(private val accountRepository: AccountRepository): AccountLookupPort {

  override suspend fun lookupAccount(name: String): AccountLookupResult {
    // The name is passed on unchecked, and the result is returned unmapped.
    return accountRepository.loadAccountByName(name)
  }

}
