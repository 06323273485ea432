package state;

import java.util.function.Function;

import kh.k_2;

import lambdas.MappingFunction;

import yg.g0_2;

/**
 * Lets a MappingFunction be passed wherever java.util.function.Function is expected.
 */
public final class FunctionAdapter implements Function {
  /**
   * Wrapped one-argument function.
   *
   */
  public final k_2 function;

  /**
   * The argument is stored as is, and MappingFunction must be assignable to the field's type.
   */
  public FunctionAdapter(final MappingFunction function) {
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
    g0_2.Z(function, "$tmp0");
    return function.invoke(input);
  }
}
