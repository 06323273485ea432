package app.content;

import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class AccountGuard {
        /**
         * Only checks that accountRepository is non-null; nothing is kept.
         */
        public AccountGuard(AccountRepository accountRepository) {
            Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        }
    }
