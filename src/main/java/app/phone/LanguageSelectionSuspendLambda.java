package app.phone;

import continuations.SuspendingBlock;

import core.UnitValue;

import coroutines.ResumeHandle;

import kh.EventFunction1;
import kotlin.jvm.functions.Function2;
import language.LanguageOption;

import results.ResultUtils;

import state.MutableValue;

import java.util.List;

/**
 * Suspend block that passes the code of the language at the selected index to the callback.
 */
public final class LanguageSelectionSuspendLambda extends SuspendingBlock implements Function2 {
    public final EventFunction1 callback;
    public final List languages;
    public final MutableValue selectedIndex;

    public LanguageSelectionSuspendLambda(EventFunction1 eventFunction1, List list, MutableValue mutableState, ResumeHandle continuation) {
        super(2, continuation);
        this.callback = eventFunction1;
        this.languages = list;
        this.selectedIndex = mutableState;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        // Each run gets a new instance that shares the same callback, list and state.
        return new LanguageSelectionSuspendLambda(this.callback, this.languages, this.selectedIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LanguageSelectionSuspendLambda) create(obj, (ResumeHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // selectedIndex must hold a Number that is a valid index into languages, or List.get
        // throws IndexOutOfBoundsException.
        this.callback.invoke(((LanguageOption) this.languages.get(((Number) this.selectedIndex.getValue()).intValue())).code);
        return UnitValue.INSTANCE;
    }
}
