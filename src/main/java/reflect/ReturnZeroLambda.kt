package reflect

import kotlin.reflect.jvm.internal.impl.name.ClassId

object ReturnZeroLambda : (ClassId) -> Int {
    /**
     * Ignores its argument; every ClassId maps to 0.
     */
    override fun invoke(it: ClassId): Int = 0
}
