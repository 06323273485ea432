package reflect

import reflect.l_2
import reflect.m_2

object IsNotClassPredicate : (m_2) -> Boolean {
    /**
     * Inverse test: every m_2 passes except l_2 instances.
     */
    override fun invoke(it: m_2): Boolean = it !is l_2
}
