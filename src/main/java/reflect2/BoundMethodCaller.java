package reflect2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import reflect2.e_2;
import reflect2.v_2;

import yg.g0_2;
import kotlin.jvm.internal.Intrinsics;

public final class BoundMethodCaller extends v_2 implements e_2 {
  public final Object receiver;

  @Override
  public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    g0_2.S(this, args);
    // The receiver fixed at construction is supplied here, so args hold only the method's
    // arguments.
    return this.e(this.receiver, args);
  }

  public BoundMethodCaller(Method method, Object receiver) {
    super(method, false, 4);
    Intrinsics.checkNotNullParameter(method, "method");
    this.receiver = receiver;
  }
}
