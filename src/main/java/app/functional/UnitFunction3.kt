package app.functional

import kotlin.jvm.internal.Lambda

/**
 * A three-argument function that does nothing and returns Unit.
 */
class UnitFunction3 : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(a: Any?, b: Any?, c: Any?) {
        // Does nothing
    }
    
    /**
     * One shared instance serves every caller, since invoke ignores all arguments.
     */
    companion object {
        @JvmField
        val INSTANCE = UnitFunction3()
    }
}
