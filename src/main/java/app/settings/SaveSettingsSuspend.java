/*
 * DataStore preferences transform that replaces the whole stored preference set with two entries,
 * the locale and the laLigaPromotionSeenKey flag. create puts the MutablePreferences it receives
 * into editor on a fresh copy, invoke runs that copy at once, and invokeSuspend makes the edits
 * without suspending.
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
public final class SaveSettingsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String name;
    public final boolean enabled;
    public Object editor;

    public SaveSettingsSuspend( String name,  boolean enabled, Continuation completion) {
        super(2, completion);

        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create( Object value,  Continuation completion) {
        SaveSettingsSuspend saveLocaleSuspend = new SaveSettingsSuspend(this.name, this.enabled, completion);
        // editor is set only on the new copy, so the instance that was built stays free of any
        // preferences object.
        saveLocaleSuspend.editor = value;
        return (Continuation)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be MutablePreferences; Unit is the first resume value.
        return ((SaveSettingsSuspend)create((MutablePreferences)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);

        MutablePreferences data = (MutablePreferences)this.editor;
        // clear() runs first, so every other key, wifiOnlyKey included, is dropped and only these
        // two remain after a save.
        data.clear();
        data.set(PreferencesRepository.localeKey, this.name);
        data.set(PreferencesRepository.laLigaPromotionSeenKey, this.enabled);

        return Unit.INSTANCE;

    }
}
