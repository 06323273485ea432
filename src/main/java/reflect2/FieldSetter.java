/*
 * Base for field writers. The return type is void, the field's generic type is the only declared
 * value parameter, and an instance class is added when an instance is required. Arguments are
 * therefore either (value) or (object, value), with the value always last.
 */
package reflect2;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.calls.CallerImpl;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FieldSetter extends CallerImpl {
  public final boolean rejectsNull;

  private static Class voidClass() {
    Class voidType = Void.TYPE;
    Intrinsics.checkNotNullExpressionValue(voidType, "TYPE");
    return voidType;
  }

  private static Type[] genericTypeArray(Field field) {
    Type genericType = field.getGenericType();
    Intrinsics.checkNotNullExpressionValue(genericType, "getGenericType(...)");
    return new Type[]{genericType};
  }

  @Override
  public void checkArguments(Object[] args) {
    Intrinsics.checkNotNullParameter(args, "args");
    super.checkArguments(args);
    // Reading the last element covers both layouts. The inherited check runs before it.
    if (this.rejectsNull && ArraysKt.last(args) == null) {
      throw new IllegalArgumentException("null is not allowed as a value for this property.");
    }
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    // For the write below: with an instance class, (obj, 7) stores 7 into obj's field. Without
    // one, (7) writes with a null object, as for a static field.
    this.checkArguments(args);
    ((Field) this.getMember()).set(this.getInstanceClass() != null ? ArraysKt.first(args) : null, ArraysKt.last(args));
    return Unit.INSTANCE;
  }

  public FieldSetter(Field field, boolean rejectsNull, boolean requiresInstance) {
    super((Member) field, voidClass(), requiresInstance ? field.getDeclaringClass() : null, genericTypeArray(field));
    this.rejectsNull = rejectsNull;
  }
}
