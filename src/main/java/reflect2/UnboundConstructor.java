package reflect2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

import reflect2.w_2;

import yg.g0_2;
import yg.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class UnboundConstructor extends w_2 {
  public final int mode;

  private static Class declaringClassOf(Constructor constructor) {
    Intrinsics.checkNotNullParameter(constructor, "constructor");
    Class declaringClass = constructor.getDeclaringClass();
    Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
    return declaringClass;
  }

  // Enclosing class of a non-static nested class, else null.
  private static Class outerClassOf(Constructor constructor) {
    Class klass = constructor.getDeclaringClass();
    Class enclosingClass = klass.getDeclaringClass();
    // Nested static classes and top-level classes get null here.
    return enclosingClass != null && !Modifier.isStatic(klass.getModifiers()) ? enclosingClass : null;
  }

  private static Type[] parameterTypesOf(Constructor constructor, int mode) {
    Type[] allTypes = constructor.getGenericParameterTypes();
    Intrinsics.checkNotNullExpressionValue(allTypes, "getGenericParameterTypes(...)");
    if (mode == 1) {
      return allTypes;
    } else {
      // Modes other than 1 hide only the trailing marker, e.g. (int, String, marker) exposes int
      // and String. One or zero parameters expose none.
      return allTypes.length <= 1 ? new Type[0] : (Type[]) q_2.A2(0, allTypes.length - 1, allTypes);
    }
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    g0_2.S(this, args);
    Constructor constructor = (Constructor) this.a;
    switch (this.mode) {
    // Mode 0 appends null for the marker, so args (1, "x") become (1, "x", null). Other modes pass
    // a copy of args unchanged.
    case 0:
      wb.h_2 spread = new wb.h_2(2);
      spread.c(args);
      spread.b((Object) null);
      Object[] arguments = spread.v(new Object[spread.s()]);
      return constructor.newInstance(arguments);
    default:
      return constructor.newInstance(Arrays.copyOf(args, args.length));
    }
  }

  public UnboundConstructor(Constructor constructor, int mode) {
    // Only mode 1 records an outer class, which an inner-class constructor needs as an enclosing
    // instance.
    super((Member) constructor, declaringClassOf(constructor), mode == 1 ? outerClassOf(constructor) : null, parameterTypesOf(constructor, mode));
    this.mode = mode;
  }
}
