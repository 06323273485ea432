/*
 * A shared zero-argument action that does nothing when invoked.
 */
package app.player

import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
