package app.content;

import app.data.repository.AuthRepository;
import app.library.SearchRepository;
import app.repository.AccountRepository;
import app1001.common.domain.model.AuthState;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds one AccountRepository, checked before it is stored. Its auth state is the account
 * repository's (SettingsViewModel reads the same through delegate).
 */
public final class AccountHolder implements AuthRepository {
    public final AccountRepository delegate;

    public AccountHolder(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.delegate = accountRepository;
    }

    @Override
    public Flow<AuthState> getAuthState() {
        return ((SearchRepository) this.delegate).getAuthState();
    }
}
