/*
 * DataStore preferences transform that sets laLigaPromotionSeenKey to the bound boolean. create
 * puts the incoming MutablePreferences into editor on a fresh copy, invoke runs that copy with
 * Unit, and invokeSuspend writes the key and returns Unit without suspending.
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
public final class SetFlagMSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object editor;

    public SetFlagMSuspend( boolean enabled,  Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create( Object value,  Continuation completion) {
        SetFlagMSuspend saveLocaleSuspend = new SetFlagMSuspend(this.enabled, completion);
        saveLocaleSuspend.editor = value;
        return (Continuation)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast fails for anything but MutablePreferences, so this transform only fits a
        // preferences DataStore.
        return ((SetFlagMSuspend)create((MutablePreferences) p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown before any edit.
        ResultKt.throwOnFailure($result);
        MutablePreferences data = (MutablePreferences)this.editor;
        Preferences.Key localeKey = PreferencesRepository.localeKey;

        // Writes only laLigaPromotionSeenKey. The locale and all other stored keys stay as they were.
        data.set(PreferencesRepository.laLigaPromotionSeenKey, this.enabled);
        return Unit.INSTANCE;
    }
}
