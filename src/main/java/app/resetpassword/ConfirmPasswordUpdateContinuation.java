package app.resetpassword;

import app.state.StateUtils;

import kotlin.coroutines.Continuation;
import select.e0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow.t1_2;

import kotlin.jvm.functions.Function2;
import u2.f0_2;

import kotlin.Unit;
public final class ConfirmPasswordUpdateContinuation extends SuspendLambda implements Function2 {

    public final ResetPasswordViewModel viewModel;
    public final f0_2 textFieldValue;


    public ConfirmPasswordUpdateContinuation(ResetPasswordViewModel viewModel, f0_2 textFieldValue, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfirmPasswordUpdateContinuation(this.viewModel, this.textFieldValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmPasswordUpdateContinuation) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lb.a.a2(obj);
        int stability = StateUtils.stability;
        // The match flag is computed once, from the password text read before the update loop.
        boolean areEqual = StateUtils.textsMatch(((ResetPasswordState) this.viewModel.state.getValue()).passwordTextFieldValue.a_2.a, this.textFieldValue.a_2.a);
        t1_2 mutableStateFlow = this.viewModel.state;
        // Re-reads the current value on every pass and repeats until mutableStateFlow.h(current,
        // updated) returns true.
        while (true) {
            Object current = mutableStateFlow.getValue();

            ResetPasswordState resetPasswordState = (ResetPasswordState) current;

            // Mask 1710 = 1024+512+128+32+8+4+2 keeps those fields. The clear bits 1, 16, 64 and
            // 256 set isError false, the new confirm value, the match flag and a null authError.
            Object updated = ResetPasswordState.copy(resetPasswordState, false, null, null, this.textFieldValue, false, areEqual, null, null, false, 1710);

            if (mutableStateFlow.h(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
