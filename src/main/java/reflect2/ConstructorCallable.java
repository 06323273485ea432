/*
 * Invokes a constructor whose first argument is a receiver fixed at construction, so callers pass
 * only the remaining parameters. The declaring class serves as the return type, and no instance
 * class is declared. The mode decides both which parameter types are exposed and how call rebuilds
 * the full argument list.
 */
package reflect2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

import kotlin.reflect.jvm.internal.calls.BoundCaller;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConstructorCallable extends CallerImpl implements BoundCaller {
  /**
   * Parameter layout selector, read both when computing the exposed types and in call.
   */
  public final int mode;
  public final Object receiver;

  /**
   * Returns the constructor's declaring class, which the caller reports as its return type.
   */
  private static Class declaringClassOf(Constructor constructor) {
    Intrinsics.checkNotNullParameter(constructor, "constructor");
    Class declaringClass = constructor.getDeclaringClass();
    Intrinsics.checkNotNullExpressionValue(declaringClass, "getDeclaringClass(...)");
    return declaringClass;
  }

  /**
   * Mode 1 hides the first (the receiver). Other modes hide the first and last, e.g. (outer, int, String,
   * marker) exposes int and String, and two or fewer parameters expose none.
   */
  private static Type[] parameterTypesOf(Constructor constructor, int mode) {
    Type[] allTypes = constructor.getGenericParameterTypes();
    Intrinsics.checkNotNullExpressionValue(allTypes, "getGenericParameterTypes(...)");
    if (mode == 1) {
      // Drops the leading receiver.
      return (Type[]) ArraysKt.copyOfRange(allTypes, 1, allTypes.length);
    } else {
      // Drops the leading receiver and the trailing marker parameter.
      return allTypes.length <= 2 ? new Type[0] : (Type[]) ArraysKt.copyOfRange(allTypes, 1, allTypes.length - 1);
    }
  }

  @Override
  public Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    Constructor constructor = (Constructor) this.getMember();
    kotlin.jvm.internal.SpreadBuilder spread;
    switch (this.mode) {
    case 0:
      // Mode 0 fills the slot that was dropped from the exposed types with null, so args (5, "a")
      // become (receiver, 5, "a", null).
      spread = new kotlin.jvm.internal.SpreadBuilder(3);
      spread.add(this.receiver);
      spread.addSpread(args);
      spread.add((Object) null);
      return constructor.newInstance(spread.toArray(new Object[spread.size()]));
    default:
      // Other modes send the receiver followed by the unchanged arguments, e.g. (receiver, 5,
      // "a").
      spread = new kotlin.jvm.internal.SpreadBuilder(2);
      spread.add(this.receiver);
      spread.addSpread(args);
      return constructor.newInstance(spread.toArray(new Object[spread.size()]));
    }
  }

  public ConstructorCallable(Constructor constructor, Object receiver, int mode) {
    super((Member) constructor, declaringClassOf(constructor), (Class) null, parameterTypesOf(constructor, mode));
    this.mode = mode;
    this.receiver = receiver;
  }
}
