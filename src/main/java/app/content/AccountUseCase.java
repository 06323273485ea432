/*
 * Answers onboarding questions (whether the onboarding flow was seen, and marking it shown) by
 * handing each call straight to one AccountRepository, which the constructor null-checks before
 * storing.
 */
package app.content;

import app.repository.AccountRepository;
import app.domain.repository.OnboardingRepository;
import app.domain.repository.OnboardingStatusRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class AccountUseCase implements OnboardingStatusRepository, OnboardingRepository {
    public final AccountRepository accountRepository;

    public AccountUseCase(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    /**
     * Both methods pass the caller's continuation on unchanged, so a suspension marker or a
     * finished value from the repository comes back to the caller as is.
     */
    @Override
    public final Object userOnboardingFlowSeen(Continuation<? super Boolean> completion) {
        return this.accountRepository.userOnboardingFlowSeen(completion);
    }

    @Override
    public final Object setUserOnboardingShown(Continuation<? super kotlin.Unit> completion) {
        return this.accountRepository.setUserOnboardingShown(completion);
    }
}
