package app.content;

import app.domain.AccountSource;
import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class AccountAdapter implements AccountSource {
        public final AccountRepository accountRepository;

        /**
         * A null repository is rejected here, so accountRepository is never null afterwards.
         */
        public AccountAdapter(AccountRepository accountRepository2) {
            Intrinsics.checkNotNullParameter(accountRepository2, "accountRepository");
            this.accountRepository = accountRepository2;
        }
    }
