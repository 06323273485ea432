package app.content;

import app.repository.AccountRepository;
import app.usecase.OnboardingUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one AccountRepository, checked on construction and never reassigned.
 */
public final class AccountUseCase implements OnboardingUseCase {
    public final AccountRepository accountRepository;

    public AccountUseCase(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }
}
