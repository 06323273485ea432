/*
 * Supplies INSTANCE, a reusable zero-argument callback whose call changes nothing and returns
 * Unit.
 */
package app.phone

import kotlin.jvm.internal.Lambda

/** No-arg no-op callback. */
class NoOpCallbackD : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpCallbackD()
    }
}
