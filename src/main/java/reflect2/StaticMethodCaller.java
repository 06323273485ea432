/*
 * Calls a method while passing null where a receiver would go, so args carry only the method's
 * parameters. No instance class is declared, and the checked arguments go straight to callMethod.
 */
package reflect2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.calls.BoundCaller;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

import kotlin.jvm.internal.Intrinsics;

public final class StaticMethodCaller extends CallerImpl.Method implements BoundCaller {
  @Override
  public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    return this.callMethod((Object) null, args);
  }

  public StaticMethodCaller(Method method) {
    super(method, false, 4);
    Intrinsics.checkNotNullParameter(method, "method");
  }
}
