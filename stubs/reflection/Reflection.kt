// Stand-in for the Amplitude session-replay SDK's reflection helper (the SDK is not served): a
// class's declared method by name, opened, or null when it has none.
package reflection

import java.lang.reflect.Method

fun Class<*>.findMethod(name: String): Method? =
    try { getDeclaredMethod(name).apply { isAccessible = true } } catch (t: Throwable) { null }
