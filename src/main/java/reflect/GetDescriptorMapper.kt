package reflect

import reflect.i0_2

object GetDescriptorMapper : (i0_2) -> Any? {
    /**
     * The cast targets di.i0_2, not the imported i0_2; mismatches throw.
     */
    override fun invoke(it: i0_2): Any? = (it as di.i0_2).e
}
