/*
 * Minimal callable contract: the parameters, the reflected member, the declared return type, and
 * call with an argument array.
 */
package reflect2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Invocable {
  List getParameters();

  Member getMember();

  Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

  Type getReturnType();
}
