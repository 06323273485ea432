/*
 * DataStore preferences transform that sets hideGracePeriodBannerKey to the bound boolean. create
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
public final class SetFlagNSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object editor;

    public SetFlagNSuspend( boolean enabled,  Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create( Object value,  Continuation completion) {
        SetFlagNSuspend saveLocaleSuspend = new SetFlagNSuspend(this.enabled, completion);
        saveLocaleSuspend.editor = value;
        return (Continuation)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast fails for anything but MutablePreferences, so this transform only fits a
        // preferences DataStore.
        return ((SetFlagNSuspend)create((MutablePreferences) p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        MutablePreferences data = (MutablePreferences)this.editor;
        Preferences.Key localeKey = PreferencesRepository.localeKey;

        // No clear() precedes this set, so every other stored key keeps its value.
        data.set(PreferencesRepository.hideGracePeriodBannerKey, this.enabled);
        return Unit.INSTANCE;
    }
}
