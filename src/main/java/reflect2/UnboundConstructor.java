/*
 * Invokes a constructor whose arguments all come from the caller, in one of two layouts chosen by
 * mode. Mode 1 exposes every parameter, and for a non-static nested class it declares the
 * enclosing class as the instance class. Other modes hide the final parameter, and call fills it
 * with null.
 */
package reflect2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.reflect.jvm.internal.calls.CallerImpl;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnboundConstructor extends CallerImpl {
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
    return enclosingClass != null && !Modifier.isStatic(klass.getModifiers()) ? enclosingClass : null;
  }

  private static Type[] parameterTypesOf(Constructor constructor, int mode) {
    Type[] allTypes = constructor.getGenericParameterTypes();
    Intrinsics.checkNotNullExpressionValue(allTypes, "getGenericParameterTypes(...)");
    if (mode == 1) {
      return allTypes;
    } else {
      // One or no parameters leave nothing exposed; a constructor taking (int, String, marker)
      // exposes (int, String).
      return allTypes.length <= 1 ? new Type[0] : (Type[]) ArraysKt.copyOfRange(allTypes, 0, allTypes.length - 1);
    }
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    Constructor constructor = (Constructor) this.getMember();
    switch (this.mode) {
    case 0:
      // Mode 0 appends null for the hidden last parameter, so (5, "a") becomes (5, "a", null).
      kotlin.jvm.internal.SpreadBuilder spread = new kotlin.jvm.internal.SpreadBuilder(2);
      spread.addSpread(args);
      spread.add((Object) null);
      Object[] arguments = spread.toArray(new Object[spread.size()]);
      return constructor.newInstance(arguments);
    default:
      // Other modes pass a copy of args unchanged.
      return constructor.newInstance(Arrays.copyOf(args, args.length));
    }
  }

  public UnboundConstructor(Constructor constructor, int mode) {
    // The declaring class serves as the return type, and the enclosing class is only looked up in
    // mode 1.
    super((Member) constructor, declaringClassOf(constructor), mode == 1 ? outerClassOf(constructor) : null, parameterTypesOf(constructor, mode));
    this.mode = mode;
  }
}
