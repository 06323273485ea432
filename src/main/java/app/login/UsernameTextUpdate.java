package app.login;

import select.e0_2;

import app.flow.t1_2;

import kh.Function2;

import u2.f0_2;

import xg.a0_2;

public final class UsernameTextUpdate extends dh.h_2 implements Function2 {
    public final f0_2 textFieldValue;
    public final PhoneLoginViewModel viewModel;

    public UsernameTextUpdate(PhoneLoginViewModel viewModel, f0_2 textFieldValue, bh.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final bh.d_2 create(Object value, bh.d_2 completion) {
        // The value passed to create is ignored; the stored text value is reused.
        return new UsernameTextUpdate(this.viewModel, this.textFieldValue, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UsernameTextUpdate) create((e0_2) scope, (bh.d_2) completion)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        t1_2 state = this.viewModel.state;
        f0_2 textFieldValue = this.textFieldValue;
        Object value;
        // Mask 955 leaves bits 64 and 4 clear. The text field is replaced, authError becomes null,
        // and the other fields are kept. The loop repeats until h accepts the value read.
        do {
            value = state.getValue();
        } while (!state.h(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, textFieldValue, null, null, null, null, 955)));
        return a0_2.a;
    }
}
