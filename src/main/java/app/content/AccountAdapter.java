/*
 * Wraps an AccountRepository so it can be handed out as a TokenRepository; the constructor only
 * checks the repository and stores it.
 */
package app.content;

import app.domain.repository.TokenRepository;
import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class AccountAdapter implements TokenRepository {
        public final AccountRepository accountRepository;

        public AccountAdapter(AccountRepository accountRepository2) {
            // A null repository throws here, before the field is set.
            Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
            this.accountRepository = accountRepository2;
        }
    }
