package state;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets a MappingFunction be passed wherever java.util.function.Function is expected.
 */
public final class FunctionAdapter implements Function {
  /**
   * Wrapped one-argument function.
   *
   */
  public final Function1 function;

  /**
   * The argument is stored as is.
   */
  public FunctionAdapter(final Function1 function) {
    this.function = function;
  }

  /**
   * Delegates the call to the wrapped function.
   *
   * @param input Function argument.
   * @return Result of the wrapped function.
   */
  @Override
  public Object apply(final Object input) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    return function.invoke(input);
  }
}
