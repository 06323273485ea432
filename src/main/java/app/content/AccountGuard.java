/*
 * Implements IspStateRepository; the constructor takes a MiddlewareSubscriptionRepository, throws
 * if it is null, and keeps no reference to it.
 */
package app.content;

import app.library.MiddlewareSubscriptionRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class AccountGuard implements app.domain.repository.IspStateRepository {
        public AccountGuard(MiddlewareSubscriptionRepository accountRepository) {
            Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        }
    }
