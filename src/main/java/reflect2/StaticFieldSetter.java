/*
 * Writer that declares no instance class and always writes with a null object, taking the new
 * value from the last argument.
 */
package reflect2;

import java.lang.reflect.Field;

import kotlin.reflect.jvm.internal.calls.BoundCaller;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class StaticFieldSetter extends FieldSetter implements BoundCaller {
  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    ((Field) this.getMember()).set((Object) null, ArraysKt.last(args));
    // Returns Kotlin's Unit object, since the write yields no value.
    return Unit.INSTANCE;
  }

  public StaticFieldSetter(Field field, boolean rejectsNull) {
    super(field, rejectsNull, false);
    Intrinsics.checkNotNullParameter(field, "field");
  }
}
