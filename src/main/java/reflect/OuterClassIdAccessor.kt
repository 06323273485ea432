/*
 * Maps a ClassId to its outer ClassId, or null for top-level classes.
 */
package reflect

import kotlin.reflect.jvm.internal.impl.name.ClassId

object OuterClassIdAccessor : (ClassId) -> ClassId? {
    override fun invoke(it: ClassId): ClassId? = it.outerClassId
}
