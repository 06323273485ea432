package reflect2;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

import reflect2.w_2;

import kotlin.Unit;
import yg.g0_2;
import yg.q_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class FieldSetter extends w_2 {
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
  public void c(Object[] args) {
    Intrinsics.checkNotNullParameter(args, "args");
    g0_2.S(this, args);
    // Null is refused only when rejectsNull is set. A null meant for a primitive field would still
    // fail inside Field.set.
    if (this.rejectsNull && q_2.N2(args) == null) {
      throw new IllegalArgumentException("null is not allowed as a value for this property.");
    }
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.c(args);
    ((Field) this.a).set(this.c != null ? q_2.F2(args) : null, q_2.N2(args));
    return Unit.INSTANCE;
  }

  public FieldSetter(Field field, boolean rejectsNull, boolean requiresInstance) {
    // A setter declares a void result and one parameter of the field's generic type.
    super((Member) field, voidClass(), requiresInstance ? field.getDeclaringClass() : null, genericTypeArray(field));
    this.rejectsNull = rejectsNull;
  }
}
