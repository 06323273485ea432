/*
 * Coroutine body that reports the currently selected language. It reads the index held in a
 * Compose state, looks up that entry in the locale list and passes the entry's code to a callback.
 */
package app.phone;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app1001.common.domain.model.cms.LocaleData;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class LanguageSelectionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final List languages;
    public final MutableState selectedIndex;

    public LanguageSelectionSuspendLambda(Function1 eventFunction1, List list, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.callback = eventFunction1;
        this.languages = list;
        this.selectedIndex = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance holding the same callback, list and state, so per-run
        // coroutine data is not shared.
        return new LanguageSelectionSuspendLambda(this.callback, this.languages, this.selectedIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LanguageSelectionSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when the lambda is built; an index outside the
        // list throws from get.
        this.callback.invoke(((LocaleData) this.languages.get(((Number) this.selectedIndex.getValue()).intValue())).getCode());
        return Unit.INSTANCE;
    }
}
