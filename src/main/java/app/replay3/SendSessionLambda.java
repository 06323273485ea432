/*
 * Coroutine body that sends one session by calling sendSession with the stored id on the
 * uploader's server, cast to AppPrefs. create builds a fresh copy bound to a new continuation.
 * invoke builds a copy and runs invokeSuspend on it directly, and invokeSuspend rethrows a failed
 * incoming result before sending. Both state values take identical paths; state only picks which
 * copy is built.
 */
package app.replay3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class SendSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int state;
    public final SessionUploader session;
    public final String sessionId;

    public SendSessionLambda(SessionUploader session, String sessionId,
                             Continuation completion, int state) {
        super(2, completion);
        this.state = state;
        this.session = session;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch(this.state) {
            case 0:
                return new SendSessionLambda(session, sessionId, completion, 0);
            default:
                return new SendSessionLambda(session, sessionId, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch(this.state) {
            case 0:
                // The value from invokeSuspend is discarded and Unit is returned, because the body
                // finishes in one pass without suspending.
                new SendSessionLambda(session, sessionId, (Continuation) completion, 0).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                new SendSessionLambda(session, sessionId, (Continuation) completion, 1).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.state) {
            case 0:
                // throwOnFailure turns a failed Result that was passed on resume into a thrown
                // exception, so nothing is sent in that case.
                kotlin.ResultKt.throwOnFailure(result);

                ((AppPrefs)this.session.server).sendSession(sessionId);
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);

                ((AppPrefs)this.session.server).sendSession(sessionId);
                return Unit.INSTANCE;
        }
    }
}
