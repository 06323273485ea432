package reflect2;

import java.lang.reflect.Field;

import reflect2.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unbound getter with no receiver type, and reads go through FieldAccessor.call.
 */
public final class FieldGetter extends FieldAccessor implements e_2 {
  public FieldGetter(Field field) {
    super(field, false);
    Intrinsics.checkNotNullParameter(field, "field");
  }
}
