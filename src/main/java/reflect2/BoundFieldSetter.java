/*
 * Setter with a stored object: the value field is the object whose field is written, and the
 * single checked argument is the new value, so callers pass only that value.
 */
package reflect2;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class BoundFieldSetter extends FieldSetter implements BoundCaller {
  public final Object value;

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    // After the argument check, ArraysKt.first takes the new value; an empty array would make it
    // throw.
    this.checkArguments(args);
    ((Field) this.getMember()).set(this.value, ArraysKt.first(args));
    return Unit.INSTANCE;
  }

  public BoundFieldSetter(Field field, boolean rejectsNull, Object value) {
    super(field, rejectsNull, false);
    Intrinsics.checkNotNullParameter(field, "field");
    this.value = value;
  }
}
