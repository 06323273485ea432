package app.login;

import select.e0_2;

import app.flow.t1_2;

import kh.Function2;

import xg.a0_2;

public final class CountryCodeUpdate extends dh.h_2 implements Function2 {
    public final String countryCode;
    public final PhoneLoginViewModel viewModel;

    public CountryCodeUpdate(PhoneLoginViewModel viewModel, String countryCode, bh.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.countryCode = countryCode;
    }

    @Override
    public final bh.d_2 create(Object value, bh.d_2 completion) {
        // The scope value passed to create is ignored; only the view model and country code carry
        // over.
        return new CountryCodeUpdate(this.viewModel, this.countryCode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountryCodeUpdate) create((e0_2) scope, (bh.d_2) completion)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
        lb.a.a2(result);
        t1_2 state = this.viewModel.state;
        String countryCode = this.countryCode;
        Object value;
        // Mask 951 leaves bits 64 and 8 clear. The country code is replaced, authError becomes
        // null, and the other fields are kept. The loop repeats until h accepts the value read.
        do {
            value = state.getValue();
        } while (!state.h(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, null, countryCode, null, null, null, 951)));
        return a0_2.a;
    }
}
