/*
 * Shared no-op click handler: invoking it does nothing and returns Unit.
 */
package app.isp.ui

internal object EmptyClickAction : Function0<Unit> {
    override fun invoke() = Unit
}
