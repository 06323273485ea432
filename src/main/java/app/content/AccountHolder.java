package app.content;

import app.repository.AccountRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one AccountRepository, checked before it is stored.
 */
public final class AccountHolder {
    public final AccountRepository accountRepository;

    public AccountHolder(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }
}
