/*
 * Toggles playback on the receiver of the current Cast session, as a coroutine body that runs
 * once. Each run reads the owner's CastContext afresh, then walks to the session manager, the
 * current Cast session and its RemoteMediaClient. If any link in that chain is null, the body does
 * nothing and still returns Unit. invoke binds a new copy to the given continuation through create
 * and runs its invokeSuspend at once.
 */
package app.cast;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import cast.CastController;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class CastPlaybackToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CastController owner;

    public CastPlaybackToggleJob(CastController castController, Continuation continuation) {
        super(2, continuation);
        this.owner = castController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CastPlaybackToggleJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CastPlaybackToggleJob job = (CastPlaybackToggleJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no Cast call is made after a failure.
        kotlin.ResultKt.throwOnFailure(result);
        // The context is read when the body runs, not when the job is built, so a context set or
        // cleared in between is what counts.
        CastContext castContext = this.owner.castContext;
        if (castContext != null) {
            SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null) {
                CastSession currentCastSession = sessionManager.getCurrentCastSession();
                if (currentCastSession != null) {
                    RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                    if (remoteMediaClient != null) {
                        // togglePlayback pauses media that is playing and resumes media that is
                        // paused.
                        remoteMediaClient.togglePlayback();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
