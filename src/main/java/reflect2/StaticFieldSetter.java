package reflect2;

import java.lang.reflect.Field;

import reflect2.e_2;

import xg.a0_2;

import yg.g0_2;
import yg.q_2;

public final class StaticFieldSetter extends FieldSetter implements e_2 {
  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    g0_2.Z(args, "args");
    // Checks run first, then the write uses a null receiver, which Field.set ignores for static
    // fields.
    this.c(args);
    ((Field) this.a).set((Object) null, q_2.N2(args));
    return a0_2.a;
  }

  public StaticFieldSetter(Field field, boolean rejectsNull) {
    super(field, rejectsNull, false);
    g0_2.Z(field, "field");
  }
}
