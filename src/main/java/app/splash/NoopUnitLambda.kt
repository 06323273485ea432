/*
 * Shared zero-argument callback object; invoking it has no effect.
 */
package app.splash

object NoopUnitLambda : () -> Unit {
    override fun invoke() {}
}
