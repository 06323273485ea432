/*
 * DataStore preferences transform that stores the bound name under localeKey. create puts the
 * incoming MutablePreferences into editor on a fresh copy, invoke runs that copy with Unit, and
 * invokeSuspend writes the key and returns Unit without suspending.
 */
package app.settings;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
public final class SetNameISuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object editor;
    public final String name;

    public SetNameISuspend( String name,  Continuation completion) {
        super(2, completion);
        this.name = name;
    }

    @Override
    public final Continuation create( Object value,  Continuation completion) {
        SetNameISuspend saveLocaleSuspend = new SetNameISuspend(this.name, completion);
        saveLocaleSuspend.editor = value;
        return (Continuation)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast fails for anything but MutablePreferences, so this transform only fits a
        // preferences DataStore.
        return ((SetNameISuspend)create((MutablePreferences) p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        MutablePreferences data = (MutablePreferences)this.editor;
        Preferences.Key localeKey = PreferencesRepository.localeKey;
        // Only localeKey changes; unlike SaveSettingsSuspend, no clear() runs, so
        // laLigaPromotionSeenKey and the other keys stay.
        data.set(PreferencesRepository.localeKey, this.name);
        return Unit.INSTANCE;
    }
}
