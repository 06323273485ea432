/*
 * Field getter bound to a receiver fixed at construction. Passing false to FieldAccessor declares
 * no instance class, so call takes no object argument.
 */
package reflect2;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

import kotlin.jvm.internal.Intrinsics;

public final class BoundFieldGetter extends FieldAccessor implements BoundCaller {
  public final Object receiver;

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    // Field.get ignores the receiver when the field is static.
    return ((Field) this.getMember()).get(this.receiver);
  }

  public BoundFieldGetter(Field field, Object receiver) {
    super(field, false);
    Intrinsics.checkNotNullParameter(field, "field");
    this.receiver = receiver;
  }
}
