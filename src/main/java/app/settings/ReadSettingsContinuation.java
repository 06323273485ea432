package app.settings;

public final class ReadSettingsContinuation extends dh.c_2 {
    public final PreferencesRepository owner;
    public Object result;
    public int label;
    public String key;
    public PreferencesRepository settingsKeys;


    public ReadSettingsContinuation(PreferencesRepository preferencesRepository, bh.d_2 completion) {
        super(completion);
        this.owner = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Continuation for migrateLocale. The sign bit on label marks a resumed call rather than a
        // fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrateLocale(this);
    }
}
