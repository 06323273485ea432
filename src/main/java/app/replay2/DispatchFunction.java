package app.replay2;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import gestures.TouchHandler;

import hooks.ConsumedResult;
import app.replay3.TouchInterceptor;
import hooks.UnconsumedResult;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy;


/**
 * Function whose behaviour depends on mode. Mode 1 runs a touch event through a chain of
 * interceptors. Any other mode reports an inheritance conflict to a NonReportingOverrideStrategy
 * (kotlin-reflect OverridingUtil's { strategy.inheritanceConflict(overrider, it) }, inlined).
 */
public final class DispatchFunction implements Function1 {
    public final int mode;
    public final Object receiver;
    public final Object argument;

    public DispatchFunction(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        CallableMemberDescriptor second;
        Iterator it;
        switch (mode) {
            case 1:
                MotionEvent interceptedEvent = (MotionEvent) obj;
                Intrinsics.checkNotNullParameter(interceptedEvent, "interceptedEvent");
                // In mode 1 the argument is one iterator shared by the whole chain. Each step
                // takes the next interceptor from it, so the chain is walked once.
                it = (Iterator) this.argument;
                if (it.hasNext()) {
                    // Hand the event to the next interceptor, which continues the chain through this function
                    return ((TouchHandler) (TouchInterceptor) it.next()).handle(interceptedEvent, this);
                } else if (((ReplayWindow) this.receiver).windowCallback.dispatchTouchEvent(interceptedEvent)) {
                    return ConsumedResult.INSTANCE;
                } else {
                    return UnconsumedResult.INSTANCE;
                }
            default:
                // For other modes the receiver is the strategy, the argument is the first member
                // and the call argument is the second.
                second = (CallableMemberDescriptor) obj;
                NonReportingOverrideStrategy helpers = (NonReportingOverrideStrategy) receiver;
                CallableMemberDescriptor first = (CallableMemberDescriptor) argument;
                helpers.getClass();
                Intrinsics.checkNotNullParameter(first, "first");
                Intrinsics.checkNotNullParameter(second, "second");
                helpers.conflict(first, second);
                return Unit.INSTANCE;
        }
    }
}
