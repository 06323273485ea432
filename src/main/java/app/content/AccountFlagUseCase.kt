package app.content

import app.account.AccountRepository
import app.ports.AccountFlagPort

class AccountFlagUseCase(private val accountRepository: AccountRepository): AccountFlagPort {

  override suspend fun setAccountFlag(flag: Boolean): AccountFlagResult {
    // The flag is passed straight through, and the result is returned unmapped.
    return accountRepository.setFlag(flag)
  }

}
