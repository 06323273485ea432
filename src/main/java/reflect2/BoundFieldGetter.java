package reflect2;

import java.lang.reflect.Field;

import reflect2.e_2;

import yg.g0_2;
import kotlin.jvm.internal.Intrinsics;

public final class BoundFieldGetter extends FieldAccessor implements e_2 {
  public final Object receiver;

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    g0_2.S(this, args);
    // Reads from the receiver fixed at construction, so args supply no receiver.
    return ((Field) this.a).get(this.receiver);
  }

  public BoundFieldGetter(Field field, Object receiver) {
    // Passes false because the receiver is already bound.
    super(field, false);
    Intrinsics.checkNotNullParameter(field, "field");
    this.receiver = receiver;
  }
}
