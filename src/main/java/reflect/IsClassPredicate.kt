package reflect

import reflect.b_2
import reflect.m_2

object IsClassPredicate : (m_2) -> Boolean {
    /**
     * Matches only b_2 instances; every other m_2 yields false.
     */
    override fun invoke(it: m_2): Boolean = it is b_2
}
