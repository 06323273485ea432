package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName

class ClassIdFilter(val x: FqName, val mode: Int) : (Any?) -> Boolean {
    // The mode selects which kind of element is tested against x.
    override fun invoke(it: Any?): Boolean = when (mode) {
        // Mode 0 expects FqName elements, other modes Annotations; mismatches throw.
        0 -> {
            it as FqName;
            !it.isRoot() && it.parent() == x
        }
        else -> {
            it as Annotations
            it.hasAnnotation(x)
        }
    }
}
