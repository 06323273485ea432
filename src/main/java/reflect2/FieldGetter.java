/*
 * Reader with no instance class, so the inherited call reads with a null object.
 */
package reflect2;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

import kotlin.jvm.internal.Intrinsics;

public final class FieldGetter extends FieldAccessor implements BoundCaller {
  public FieldGetter(Field field) {
    super(field, false);
    Intrinsics.checkNotNullParameter(field, "field");
  }
}
