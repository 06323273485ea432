package app.ui.navigation

import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda that ignores its argument.
 */
object EmptyLambda : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Returns Unit for any argument, null included, with no side effects.
     */
    override fun invoke(arg: Any?) {}
}
