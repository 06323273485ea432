@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package content

/**
 * Java-callable forms of kotlin.Result's inline-class members (unbox-impl, box-impl,
 * exceptionOrNull-impl), which the decompiled collectors and suspend lambdas call on the Results
 * that Kotlin flows and suspend calls hand them.
 */
object Results {
    /** The value a boxed Result holds: the success value, or its failure. */
    @JvmStatic
    fun unbox(result: Any?): Any? = (result as Result<*>).value

    /** Boxes value (a success value or a failure) as a Result object. */
    @JvmStatic
    fun box(value: Any?): Any {
        val boxed: Any = Result<Any?>(value)
        return boxed
    }

    /** The exception of an unboxed Result value, or null when it is a success value. */
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = (value as? Result.Failure)?.exception
}
