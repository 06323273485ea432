package reflect

import reflect.b_2
import reflect.m_2
import yg.t_2

object GetTypeParameters : (m_2) -> Any {
    override fun invoke(it: m_2): Any {
        // Unchecked cast: an m_2 that is not a b_2 throws ClassCastException.
        val typeParameters = (it as b_2).typeParameters
        return t_2.G4(typeParameters)
    }
}
