/*
 * Field reader whose mode decides whether an instance is expected, which holds for every mode
 * except 2. Mode 1 also runs the inherited instance check on the first argument.
 */
package reflect2;

import java.lang.reflect.Field;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FieldGetterChecked extends FieldAccessor {
  public final int mode;

  @Override
  public final void checkArguments(Object[] args) {
    switch (this.mode) {
    case 1:
      Intrinsics.checkNotNullParameter(args, "args");
      super.checkArguments(args);
      // firstOrNull yields null for an empty array instead of throwing.
      this.checkObjectInstance(ArraysKt.firstOrNull(args));
      return;
    default:
      super.checkArguments(args);
      return;
    }
  }

  public FieldGetterChecked(Field field, int mode) {
    super(field, mode != 2);
    Intrinsics.checkNotNullParameter(field, "field");
    this.mode = mode;
  }
}
