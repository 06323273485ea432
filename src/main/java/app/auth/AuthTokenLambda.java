/*
 * Suspend lambda that builds Ktor BearerTokens from the auth and refresh tokens an
 * AuthTokenManager currently holds. invoke takes only the continuation, creates a fresh instance
 * bound to the same manager and runs its body. The body returns at once without suspending.
 */
package app.auth;

import app1001.common.domain.model.account.AuthTokenManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import io.ktor.client.plugins.auth.providers.BearerTokens;
import kotlin.ResultKt;
import kotlin.Unit;
public final class AuthTokenLambda extends SuspendLambda implements Function1<Object, Object> {

    public final AuthTokenManager authTokenManager;

    public AuthTokenLambda(AuthTokenManager authTokenManager, Continuation continuation) {
        super(1, continuation);
        this.authTokenManager = authTokenManager;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AuthTokenLambda(this.authTokenManager, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AuthTokenLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AuthTokenManager authTokenManager = this.authTokenManager;
        // Both tokens are read at call time, so each invocation reflects the manager's latest
        // values rather than values captured at construction.
        String token = authTokenManager.getAuthToken();
        String refreshToken = authTokenManager.getRefreshToken();
        return new BearerTokens(token, refreshToken);
    }
}
