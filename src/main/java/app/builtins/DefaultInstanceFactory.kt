package app.builtins

/**
 * Each call returns a new DefaultInstance; nothing is cached or shared between calls.
 */
internal object DefaultInstanceFactory : Function0<DefaultInstance> {
    override fun invoke(): DefaultInstance {
        return DefaultInstance()
    }
}
