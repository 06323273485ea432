/*
 * Holds one shared zero-argument callback in INSTANCE; calling it performs no work.
 */
package app.phone

import kotlin.jvm.internal.Lambda

/** No-arg no-op callback. */
class NoOpCallbackE : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpCallbackE()
    }
}
