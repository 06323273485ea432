package app.content;

import app.repository.AccountRepository;
import app.usecase.OnboardingUseCase;

import yg.g0_2;

/**
 * Holds one AccountRepository, checked on construction and never reassigned.
 */
public final class AccountUseCase implements OnboardingUseCase {
    public final AccountRepository accountRepository;

    public AccountUseCase(AccountRepository accountRepository) {
        g0_2.Z(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }
}
