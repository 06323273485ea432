/*
 * Coroutine body run when the reset is confirmed: it sends a tracking event, then starts saving
 * the password through the view model's launchWithLoading and returns without waiting for the
 * save.
 */
package app.resetpassword;

import app.tracking.EventBus;
import app.tracking.TrackerGroup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
public final class ConfirmResetPasswordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ResetPasswordViewModel viewModel;
    public final ResetPasswordState state;

    public ConfirmResetPasswordContinuation(ResetPasswordViewModel viewModel, ResetPasswordState state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfirmResetPasswordContinuation(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmResetPasswordContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Dereferences viewModel so that a null one throws here, before any event is sent.
        this.viewModel.getClass();
        ((TrackerGroup) EventBus.Companion.getTrackers()).sendEvent("Confirm_new_reset_password");
        // The password comes from the state captured when this object was created, not from a
        // fresh read of the view model's state.
        this.viewModel.launchWithLoading(new SavePasswordBlock(this.viewModel, this.state.password));
        return Unit.INSTANCE;
    }
}
