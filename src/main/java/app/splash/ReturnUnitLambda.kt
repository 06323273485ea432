/*
 * Stateless callback object; invoking it runs an empty body.
 */
package app.splash

object ReturnUnitLambda : () -> Unit {
    override fun invoke() {}
}
