/*
 * Shared Invocable with no member, no parameters and a void return type. Its call throws
 * UnsupportedOperationException once args is confirmed non-null. INSTANCE is the only instance
 * created in this file.
 */
package reflect2;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class VoidCallable implements Invocable {
  @Override
  public List getParameters() {
    return EmptyList.INSTANCE;
  }

  @Override
  public Member getMember() {
    return null;
  }

  @Override
  public Object call(Object[] args) {
    Intrinsics.checkNotNullParameter(args, "args");
    throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
  }

  @Override
  public Type getReturnType() {
    return void.class;
  }

  public static final VoidCallable INSTANCE = new VoidCallable();
}
