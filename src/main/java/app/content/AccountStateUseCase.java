package app.content;

import app.repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the signed-in account, for the settings screen.
 */
public final class AccountStateUseCase {
    public final AccountRepository accountRepository;

    public AccountStateUseCase(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }
}
