package app.functional

import kotlin.jvm.internal.Lambda

/**
 * A predicate that always returns true.
 */
class AlwaysTruePredicate : Lambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
    
    /**
     * One shared instance is enough, since invoke ignores its argument.
     */
    companion object {
        @JvmField
        val INSTANCE = AlwaysTruePredicate()
    }
}
