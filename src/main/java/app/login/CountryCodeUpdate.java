/*
 * Coroutine body that writes a new country code into the view model's state flow. invoke builds a
 * fresh instance through create and runs invokeSuspend at once. That swaps the PhoneNumberState in
 * a compare-and-set retry loop and returns Unit without ever suspending.
 */
package app.login;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class CountryCodeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String countryCode;
    public final PhoneLoginViewModel viewModel;

    public CountryCodeUpdate(PhoneLoginViewModel viewModel, String countryCode, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.countryCode = countryCode;
    }

    /**
     * The incoming value is ignored, and the copy carries only the captured view model and code,
     * so each run starts from the same inputs.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CountryCodeUpdate(this.viewModel, this.countryCode, completion);
    }

    /**
     * The scope argument must be a CoroutineScope and the completion a Continuation, or the casts
     * fail before the body runs.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountryCodeUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow state = this.viewModel.getState();
        String countryCode = this.countryCode;
        Object value;
        // Mask 951 leaves bits 64 and 8 clear. The country code is replaced, authError becomes
        // null, and the other fields are kept. The loop repeats until compareAndSet accepts the value read.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, null, countryCode, null, null, null, 951)));
        return Unit.INSTANCE;
    }
}
