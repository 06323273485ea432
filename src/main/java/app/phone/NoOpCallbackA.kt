/*
 * Provides one shared no-argument callback, INSTANCE, whose invocation has no effect.
 */
package app.phone

import kotlin.jvm.internal.Lambda

/** No-arg no-op callback. */
class NoOpCallbackA : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpCallbackA()
    }
}
