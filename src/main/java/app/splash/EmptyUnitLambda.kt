/*
 * Singleton zero-argument callback whose invocation does nothing and returns Unit.
 */
package app.splash

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
