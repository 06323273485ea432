package app.content;

import app.repository.AccountRepository;

import yg.g0_2;

/**
 * Holds one AccountRepository, checked before it is stored.
 */
public final class AccountHolder {
    public final AccountRepository accountRepository;

    public AccountHolder(AccountRepository accountRepository) {
        g0_2.Z(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }
}
