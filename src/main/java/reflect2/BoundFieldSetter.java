package reflect2;

import java.lang.reflect.Field;

import reflect2.e_2;

import xg.a0_2;

import yg.g0_2;
import yg.q_2;

public final class BoundFieldSetter extends FieldSetter implements e_2 {
  public final Object value;

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    g0_2.Z(args, "args");
    // Checks run before the write, so a rejected null leaves the field unchanged.
    this.c(args);
    ((Field) this.a).set(this.value, q_2.F2(args));
    return a0_2.a;
  }

  public BoundFieldSetter(Field field, boolean rejectsNull, Object value) {
    // Passes false because the object in value is the receiver, so none is taken from args.
    super(field, rejectsNull, false);
    g0_2.Z(field, "field");
    this.value = value;
  }
}
