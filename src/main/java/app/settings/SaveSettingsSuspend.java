package app.settings;

import kh.Function2;

public final class SaveSettingsSuspend extends dh.h_2 implements Function2 {

    public final String name;
    public final boolean enabled;
    public Object editor;

    public SaveSettingsSuspend( String name,  boolean enabled, bh.d_2 completion) {
        super(2, completion);

        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final bh.d_2 create( Object value,  bh.d_2 completion) {
        SaveSettingsSuspend saveLocaleSuspend = new SaveSettingsSuspend(this.name, this.enabled, completion);
        // The editor arrives through create, not the constructor, so invoke must go through create
        // first.
        saveLocaleSuspend.editor = value;
        return (bh.d_2)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveSettingsSuspend)create((s4.a)p1, (bh.d_2)p2)).invokeSuspend(xg.a0_2.a);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;

        lb.a.a2($result);

        s4.a data = (s4.a)this.editor;
        data.c();

        // The whole preference map is emptied first. After this edit, only the locale and
        // promotion-seen entries remain.
        data.a.clear();
        data.d(PreferencesRepository.localeKey, this.name);
        data.d(PreferencesRepository.promotionSeenKey, this.enabled);

        return xg.a0_2.a;

    }
}
