/*
 * Coroutine body that writes an edited TextFieldValue into the view model's PhoneNumberState flow.
 * invoke creates a fresh instance and runs invokeSuspend directly. That swaps the state in a
 * compare-and-set retry loop, clearing any auth error, and returns Unit without suspending.
 */
package app.login;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class UsernameTextUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextFieldValue textFieldValue;
    public final PhoneLoginViewModel viewModel;

    public UsernameTextUpdate(PhoneLoginViewModel viewModel, TextFieldValue textFieldValue, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is ignored, and the new instance reuses the captured view model and
        // text value.
        return new UsernameTextUpdate(this.viewModel, this.textFieldValue, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke requires a CoroutineScope and a Continuation; other argument types fail at the
        // casts.
        return ((UsernameTextUpdate) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(result);
        MutableStateFlow state = this.viewModel.getState();
        TextFieldValue textFieldValue = this.textFieldValue;
        Object value;
        // Mask 955 leaves bits 64 and 4 clear. The text field is replaced, authError becomes null,
        // and the other fields are kept. The loop repeats until compareAndSet accepts the value read.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, PhoneNumberState.copy$default((PhoneNumberState) value, false, textFieldValue, null, null, null, null, 955)));
        return Unit.INSTANCE;
    }
}
