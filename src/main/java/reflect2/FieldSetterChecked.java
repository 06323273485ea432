package reflect2;

import java.lang.reflect.Field;

import yg.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class FieldSetterChecked extends FieldSetter {
  public final int mode;

  @Override
  public final void c(Object[] args) {
    // Both branches run the null check from FieldSetter, and mode 1 adds one more step.
    switch (this.mode) {
    case 1:
      Intrinsics.checkNotNullParameter(args, "args");
      super.c(args);
      this.d(q_2.G2(args));
      return;
    default:
      super.c(args);
      return;
    }
  }

  public FieldSetterChecked(Field field, boolean rejectsNull, int mode) {
    // Every mode except 2 records the declaring class as the receiver type.
    super(field, rejectsNull, mode != 2);
    Intrinsics.checkNotNullParameter(field, "field");
    this.mode = mode;
  }
}
