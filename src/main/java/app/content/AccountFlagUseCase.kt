/*
 * Sets safe mode by passing the requested flag to the account repository and returning its
 * safe-mode response result.
 */
package app.content

import app.domain.repository.SafeModeApi
import app.repository.AccountRepository
import app1001.common.domain.model.safeMode.SafeModeResponse

class AccountFlagUseCase(private val accountRepository: AccountRepository): SafeModeApi {

  override suspend fun setSafeMode(flag: Boolean): Result<SafeModeResponse> {
    return accountRepository.setFlag(flag)
  }

}
