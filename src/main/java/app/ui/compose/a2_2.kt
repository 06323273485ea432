package app.ui.compose

class a2_2(
    val a: Int,
    val b: (Any?) -> Any?,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (a) {
            // Only 0 yields b2_2; every other a yields v2_2, both with the same b.
            0 -> return b2_2(value as c2_2, b)
            else -> return v2_2(value as w2_2, b)
        }
    }
}
