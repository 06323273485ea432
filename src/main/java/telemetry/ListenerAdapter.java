/*
 * A single object implements five callback interfaces and passes each callback to a static helper,
 * casting the target to the type that helper expects. Only accept(Object, Class) and run(IScope)
 * read kind. The other three methods always use target in the same way. If a target does not match
 * the type the invoked method casts to, a ClassCastException is thrown when the callback fires,
 * not at construction.
 */
package telemetry;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.navigation.SentryNavigationListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.internal.Util;

/**
 * Shared callback object; {@code kind} selects which target and handler a callback is forwarded to.
 */
public final class ListenerAdapter implements EventListener, ScopeCallback, HintUtils.SentryHintFallback,
        Scope.IWithPropagationContext, okhttp3.EventListener.Factory {

    /**
     * Read only by accept(Object, Class), where 6 is special, and by run, where 1 to 4 are
     * special. Every other value takes the default branch in each method.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast in whichever callback the framework invokes.
     */
    public final Object target;

    public ListenerAdapter(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    /**
     * Every Call gets the same listener instance, so all calls share one listener's state. A null
     * target or call fails the null checks below.
     */
    @Override // okhttp3.EventListener.Factory
    public final okhttp3.EventListener create(Call call) {
        okhttp3.EventListener eventListener = (okhttp3.EventListener) this.target;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Intrinsics.checkNotNullParameter(eventListener, "$this_asFactory");
        Intrinsics.checkNotNullParameter(call, "it");
        return eventListener;
    }

    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public final void accept(Object obj, Class cls) {
        // Kind 6 treats the target as a nullable consumer. Any other kind treats it as an ILogger.
        int i10 = this.kind;
        Object obj2 = this.target;
        switch (i10) {
            case 6:
                HintUtils.c((HintUtils.SentryNullableConsumer) obj2, obj, cls);
                return;
            default:
                HintUtils.b((ILogger) obj2, obj, cls);
                return;
        }
    }

    /**
     * The target must be a PlaybackErrorTracker, whatever the kind.
     */
    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event event) {
        PlaybackErrorTracker.onEvent((PlaybackErrorTracker) this.target, event);
    }

    @Override // io.sentry.ScopeCallback
    public final void run(IScope iScope) {
        IScope iScope2 = iScope;
        // Kinds 1 to 4 pick a gesture listener, a navigation listener, a transaction or a buffer
        // capture strategy. Any other kind, including 0, 5 and 6, casts to SessionCaptureStrategy.
        switch (this.kind) {
            case 1:
                SentryGestureListener sentryGestureListener = (SentryGestureListener) this.target;
                SentryGestureListener.d(sentryGestureListener, iScope2);
                return;
            case 2:
                SentryNavigationListener.d((SentryNavigationListener) this.target, iScope2);
                return;
            case 3:
                ITransaction iTransaction = (ITransaction) this.target;
                SentryNavigationListener.c(iTransaction, iScope2);
                return;
            case 4:
                BufferCaptureStrategy bufferCaptureStrategy = (BufferCaptureStrategy) this.target;
                BufferCaptureStrategy.b(bufferCaptureStrategy, iScope2);
                return;
            default:
                SessionCaptureStrategy sessionCaptureStrategy = (SessionCaptureStrategy) this.target;
                SessionCaptureStrategy.c(sessionCaptureStrategy, iScope2);
                return;
        }
    }

    @Override // io.sentry.Scope.IWithPropagationContext
    public final void accept(PropagationContext propagationContext) {
        // The target must be an IScope here, regardless of kind.
        IScope iScope = (IScope) this.target;
        TracingUtils.d(iScope, propagationContext);
    }
}
