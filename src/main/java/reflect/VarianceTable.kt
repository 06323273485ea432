package reflect

import reflect.l1_2
import reflect.o1_2
import reflect.p1_2
import reflect.q1_2
import reflect.r1_2

abstract class VarianceTable {

    companion object {
        @JvmField
        val variances: Map<Any?, Int> = buildMap {
            put(p1_2.c, 0)
            put(o1_2.c, 0)
            put(l1_2.c, 1)
            put(q1_2.c, 1)
            put(r1_2.c, 2)
        }
    }
}
