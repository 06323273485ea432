package reflect2;

import java.lang.reflect.Field;

import yg.g0_2;
import yg.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class FieldGetterChecked extends FieldAccessor {
  public final int mode;

  @Override
  public final void c(Object[] args) {
    switch (this.mode) {
    case 1:
      Intrinsics.checkNotNullParameter(args, "args");
      g0_2.S(this, args);
      this.d(q_2.G2(args));
      return;
    default:
      g0_2.S(this, args);
      return;
    }
  }

  public FieldGetterChecked(Field field, int mode) {
    // Every mode except 2 records the declaring class as the receiver type.
    super(field, mode != 2);
    Intrinsics.checkNotNullParameter(field, "field");
    this.mode = mode;
  }
}
