/*
 * Base for field readers built on CallerImpl. The field's generic type becomes the return type and
 * no value parameters are declared. The declaring class becomes the instance class only when an
 * instance is required.
 */
package reflect2;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.calls.CallerImpl;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FieldAccessor extends CallerImpl {
  private static Type genericTypeOf(Field field) {
    Type genericType = field.getGenericType();
    Intrinsics.checkNotNullExpressionValue(genericType, "getGenericType(...)");
    return genericType;
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    // With an instance class, the first argument is the object to read from. Otherwise null is
    // passed, which Field.get accepts for static fields.
    return ((Field) this.getMember()).get(this.getInstanceClass() != null ? ArraysKt.first(args) : null);
  }

  public FieldAccessor(Field field, boolean requiresInstance) {
    super((Member) field, genericTypeOf(field), requiresInstance ? field.getDeclaringClass() : null, new Type[0]);
  }
}
