/*
 * Answers the side-load check by returning the account repository's refresh result directly, with
 * no further logic.
 */
package app.content

import app.domain.repository.SideLoadChecker
import app.repository.AccountRepository

class AccountRefreshUseCase(private val accountRepository: AccountRepository): SideLoadChecker {

  override suspend fun check(): Result<Boolean> {
    return accountRepository.refresh()
  }
}
