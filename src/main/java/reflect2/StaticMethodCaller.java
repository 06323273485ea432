package reflect2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import reflect2.e_2;
import reflect2.v_2;

import yg.g0_2;
import kotlin.jvm.internal.Intrinsics;

public final class StaticMethodCaller extends v_2 implements e_2 {
  @Override
  public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Intrinsics.checkNotNullParameter(args, "args");
    g0_2.S(this, args);
    // Uses a null receiver, which Method.invoke ignores for static methods.
    return this.e((Object) null, args);
  }

  public StaticMethodCaller(Method method) {
    super(method, false, 4);
    Intrinsics.checkNotNullParameter(method, "method");
  }
}
