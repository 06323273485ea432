/*
 * Exposes a single shared INSTANCE callback that takes no arguments and does nothing.
 */
package app.phone

import kotlin.jvm.internal.Lambda

/** No-arg no-op callback. */
class NoOpCallbackB : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpCallbackB()
    }
}
