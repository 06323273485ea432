/*
 * Continuation for PreferencesRepository.migrateLocale: on resume it stores the result, sets
 * label's sign bit and passes itself back to migrateLocale on the owning repository; key and
 * settingsKeys are not set here.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadSettingsContinuation extends ContinuationImpl {
    public final PreferencesRepository owner;
    public Object result;
    public int label;
    public String key;
    public PreferencesRepository settingsKeys;


    public ReadSettingsContinuation(PreferencesRepository preferencesRepository, Continuation completion) {
        super(completion);
        this.owner = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateLocale(this);
    }
}
