package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 calls s_2.d and then s_2.e with 5; any other kind needs the builder to be m2.j_2, or the
 * cast throws.
 */
class HeaderConfigLambda(
    val headerName: String,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as m2.v_2)
                return Unit
            }
            else -> {
                invoke(p1 as m2.v_2)
                return Unit
            }
        }
    }

    operator fun invoke(builder: m2.v_2) {
        when (kind) {
            0 -> {
                m2.s_2.d(builder, headerName)
                m2.s_2.e(builder, 5)
            }
            else -> {
                (builder as m2.j_2).e(m2.q_2.E, headerName)
            }
        }
    }
}
