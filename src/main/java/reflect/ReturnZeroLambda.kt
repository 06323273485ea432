package reflect

object ReturnZeroLambda : (yi.b_2) -> Int {
    /**
     * Ignores its argument; every yi.b_2 maps to 0.
     */
    override fun invoke(it: yi.b_2): Int = 0
}
