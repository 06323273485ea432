package reflect2;

import java.lang.reflect.Field;

import reflect2.e_2;

import kotlin.Unit;
import yg.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class StaticFieldSetter extends FieldSetter implements e_2 {
  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    // Checks run first, then the write uses a null receiver, which Field.set ignores for static
    // fields.
    this.c(args);
    ((Field) this.a).set((Object) null, q_2.N2(args));
    return Unit.INSTANCE;
  }

  public StaticFieldSetter(Field field, boolean rejectsNull) {
    super(field, rejectsNull, false);
    Intrinsics.checkNotNullParameter(field, "field");
  }
}
