package app.settings;

import kh.Function2;

public final class SetFlagJSuspend extends dh.h_2 implements Function2 {
    public final boolean enabled;
    public Object editor;

    public SetFlagJSuspend( boolean enabled,  bh.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final bh.d_2 create( Object value,  bh.d_2 completion) {
        SetFlagJSuspend saveLocaleSuspend = new SetFlagJSuspend(this.enabled, completion);
        // The editor is bound in create, which is why invoke builds a fresh instance through it.
        saveLocaleSuspend.editor = value;
        return (bh.d_2)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetFlagJSuspend)create((s4.a) p1, (bh.d_2)p2)).invokeSuspend(xg.a0_2.a);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;

        lb.a.a2($result);
        s4.a data = (s4.a)this.editor;
        s4.d_2 localeKey = PreferencesRepository.localeKey;

        // Writes only wifiOnlyKey. Every other stored preference is left as it was.
        data.d(PreferencesRepository.wifiOnlyKey, this.enabled);
        return xg.a0_2.a;
    }
}
