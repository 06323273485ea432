package reflect2;

import java.lang.reflect.Field;

import reflect2.e_2;

import kotlin.Unit;
import yg.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class BoundFieldSetter extends FieldSetter implements e_2 {
  public final Object value;

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    // Checks run before the write, so a rejected null leaves the field unchanged.
    this.c(args);
    ((Field) this.a).set(this.value, q_2.F2(args));
    return Unit.INSTANCE;
  }

  public BoundFieldSetter(Field field, boolean rejectsNull, Object value) {
    // Passes false because the object in value is the receiver, so none is taken from args.
    super(field, rejectsNull, false);
    Intrinsics.checkNotNullParameter(field, "field");
    this.value = value;
  }
}
