package app.settings;

import kh.Function2;

public final class SetFlagOSuspend extends dh.h_2 implements Function2 {
    public final boolean enabled;
    public Object editor;

    public SetFlagOSuspend( boolean enabled,  bh.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final bh.d_2 create( Object value,  bh.d_2 completion) {
        SetFlagOSuspend saveLocaleSuspend = new SetFlagOSuspend(this.enabled, completion);
        // create binds the editor to a fresh instance, and invoke always goes through it.
        saveLocaleSuspend.editor = value;
        return (bh.d_2)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetFlagOSuspend)create((s4.a) p1, (bh.d_2)p2)).invokeSuspend(xg.a0_2.a);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;

        lb.a.a2($result);
        s4.a data = (s4.a)this.editor;
        s4.d_2 localeKey = PreferencesRepository.localeKey;

        // Writes only ispSubscriptionTypeKey. Other entries in the preferences are left untouched.
        data.d(PreferencesRepository.ispSubscriptionTypeKey, this.enabled);
        return xg.a0_2.a;
    }
}
