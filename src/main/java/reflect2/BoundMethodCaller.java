/*
 * Method caller bound to a receiver given at construction. call forwards the checked arguments to
 * callMethod together with that receiver, so args hold only the method's own parameters. The
 * receiver is stored as given, null included.
 */
package reflect2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.reflect.jvm.internal.calls.BoundCaller;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

import kotlin.jvm.internal.Intrinsics;

public final class BoundMethodCaller extends CallerImpl.Method implements BoundCaller {
  public final Object receiver;

  @Override
  public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    this.checkArguments(args);
    return this.callMethod(this.receiver, args);
  }

  public BoundMethodCaller(Method method, Object receiver) {
    super(method, false, 4);
    Intrinsics.checkNotNullParameter(method, "method");
    this.receiver = receiver;
  }
}
