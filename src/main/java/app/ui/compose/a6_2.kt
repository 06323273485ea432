package app.ui.compose

class a6_2(
    state: f6_2,
    val a: Int,
) : () -> Any {

    /**
     * Both branches throw NullPointerException, so a call never returns.
     */
    override fun invoke(): Any {
        return when (a) {
            0 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
