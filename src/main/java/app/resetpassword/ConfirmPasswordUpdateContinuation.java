/*
 * Coroutine body that stores a new confirm-password field value in the view model's state and
 * records whether its text matches the password field's text. create builds a fresh instance for
 * each launch, and invoke runs it at once with Unit. invokeSuspend has no suspension point and
 * returns after one successful compare-and-set.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
public final class ConfirmPasswordUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ResetPasswordViewModel viewModel;
    public final TextFieldValue textFieldValue;


    public ConfirmPasswordUpdateContinuation(ResetPasswordViewModel viewModel, TextFieldValue textFieldValue, Continuation continuation) {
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
        return ((ConfirmPasswordUpdateContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        kotlin.ResultKt.throwOnFailure(obj);
        int stability = TextFieldValue.$stable;
        // Compared once, before the loop, so a retry reuses this result even if the password text
        // changed in the meantime; for example, "abc" against "abc" gives true.
        boolean areEqual = Intrinsics.areEqual(((ResetPasswordState) this.viewModel.state.getValue()).passwordTextFieldValue.getText(), this.textFieldValue.getText());
        MutableStateFlow mutableStateFlow = this.viewModel.state;
        // Re-reads the current value on every pass and repeats until mutableStateFlow.compareAndSet(current,
        // updated) returns true.
        while (true) {
            Object current = mutableStateFlow.getValue();

            ResetPasswordState resetPasswordState = (ResetPasswordState) current;

            // Mask 1710 is 2+4+8+32+128+512+1024, so those fields keep their current values;
            // isError becomes false, authError becomes null, and the confirm field and the match
            // flag take the new values.
            Object updated = ResetPasswordState.copy(resetPasswordState, false, null, null, this.textFieldValue, false, areEqual, null, null, false, 1710);

            if (mutableStateFlow.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
