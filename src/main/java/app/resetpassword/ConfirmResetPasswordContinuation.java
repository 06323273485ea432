package app.resetpassword;

import app.tracking.TrackerGroup;

import bh.d_2;

import select.e0_2;

import dh.h_2;

import kh.Function2;

import xg.a0_2;

public final class ConfirmResetPasswordContinuation extends h_2 implements Function2 {

    public final ResetPasswordViewModel viewModel;
    public final ResetPasswordState state;

    public ConfirmResetPasswordContinuation(ResetPasswordViewModel viewModel, ResetPasswordState state, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ConfirmResetPasswordContinuation(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmResetPasswordContinuation) create((e0_2) obj, (d_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lb.a.a2(obj);
        this.viewModel.getClass();
        ((TrackerGroup) bo.f_2.j()).sendEvent("Confirm_new_reset_password");
        // Uses the password from the state captured when this continuation was created, not a
        // fresh read of viewModel.state.
        this.viewModel.launch(new PromoDefaults(this.viewModel, this.state.password, null));
        return a0_2.a;
    }
}
