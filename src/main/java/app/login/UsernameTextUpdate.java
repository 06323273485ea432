package app.login;

import select.e0_2;

import app.flow.t1_2;

import kotlin.jvm.functions.Function2;
import u2.f0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class UsernameTextUpdate extends SuspendLambda implements Function2 {
    public final f0_2 textFieldValue;
    public final PhoneLoginViewModel viewModel;

    public UsernameTextUpdate(PhoneLoginViewModel viewModel, f0_2 textFieldValue, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value passed to create is ignored; the stored text value is reused.
        return new UsernameTextUpdate(this.viewModel, this.textFieldValue, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UsernameTextUpdate) create((e0_2) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        t1_2 state = this.viewModel.state;
        f0_2 textFieldValue = this.textFieldValue;
        Object value;
        // Mask 955 leaves bits 64 and 4 clear. The text field is replaced, authError becomes null,
        // and the other fields are kept. The loop repeats until h accepts the value read.
        do {
            value = state.getValue();
        } while (!state.h(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, textFieldValue, null, null, null, null, 955)));
        return Unit.INSTANCE;
    }
}
