package app.settings;

import kh.Function2;

public final class SetNameISuspend extends dh.h_2 implements Function2 {

    public Object editor;
    public final String name;

    public SetNameISuspend( String name,  bh.d_2 completion) {
        super(2, completion);
        this.name = name;
    }

    @Override
    public final bh.d_2 create( Object value,  bh.d_2 completion) {
        SetNameISuspend saveLocaleSuspend = new SetNameISuspend(this.name, completion);
        // create binds the editor, so invoke always works on a fresh instance holding it.
        saveLocaleSuspend.editor = value;
        return (bh.d_2)saveLocaleSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetNameISuspend)create((s4.a) p1, (bh.d_2)p2)).invokeSuspend(xg.a0_2.a);
    }

    @Override
    public final Object invokeSuspend( Object $result) {

        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;

        lb.a.a2($result);
        s4.a data = (s4.a)this.editor;
        s4.d_2 localeKey = PreferencesRepository.localeKey;
        // Writes only localeKey with the given name. Every other preference is left unchanged.
        data.d(PreferencesRepository.localeKey, this.name);
        return xg.a0_2.a;
    }
}
