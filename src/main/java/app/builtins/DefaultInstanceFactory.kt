package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns

/**
 * Each call returns a new DefaultBuiltIns; nothing is cached or shared between calls.
 */
internal object DefaultInstanceFactory : Function0<DefaultBuiltIns> {
    override fun invoke(): DefaultBuiltIns {
        return DefaultBuiltIns()
    }
}
