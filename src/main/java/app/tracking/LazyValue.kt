/*
 * Computes a value once, on the first getValue call, by passing that call's lambda to the
 * initializer; later calls return the stored value.
 */
package app.tracking

import androidx.lifecycle.m1_2
import kotlin.jvm.internal.Lambda

internal abstract class LazyValue {
    /**
     * Volatile so a thread that skips the lock still sees a value another thread stored.
     */
    @Volatile
    private var _v: Any?
    private var initializer: ((Lambda<*>) -> Any?)?

    init {
        initializer = m1_2.J
        _v = null
    }

    // Double-checked locking; the initializer is released once the value is computed.
    fun getValue(m: Lambda<*>): Any? {
        var result = _v
        if (result != null) {
           return result
        }

        synchronized(this) {
            result = _v
            if (result == null) {
                val initializer = initializer!!
                result = initializer(m)
                _v = result
                this.initializer = null
            }

            return result
        }
    }
}
