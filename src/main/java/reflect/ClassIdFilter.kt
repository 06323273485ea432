package reflect

class ClassIdFilter(val x: yi.c_2, val mode: Int) : (Any?) -> Boolean {
    // The mode selects which kind of element is tested against x.
    override fun invoke(it: Any?): Boolean = when (mode) {
        // Mode 0 expects yi.c_2 elements, other modes bi.h_2; mismatches throw.
        0 -> {
            it as yi.c_2;
            !it.d() && it.e() == x
        }
        else -> {
            it as bi.h_2
            it.d(x)
        }
    }
}
