/*
 * Writes semantics for a header name into a semantics builder. The untyped invoke casts its
 * argument and forwards it to the typed invoke, which chooses the properties to set from kind.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Kind 0 sets contentDescription and then role Image (5); any other kind needs the builder to be a SemanticsConfiguration, or the
 * cast throws.
 */
class HeaderConfigLambda(
    val headerName: String,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * This is the bridge for the Function1 interface. An argument that is not a
     * SemanticsPropertyReceiver throws ClassCastException before kind is even checked, and both
     * branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                invoke(p1 as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }

    /**
     * Changes the builder in place and returns nothing. For any kind other than 0, the header name
     * is stored under the key m2.q_2.E.
     */
    operator fun invoke(builder: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                builder.contentDescription = headerName
                builder.role = Role.Image
            }
            else -> {
                (builder as SemanticsConfiguration).set(m2.q_2.E, headerName)
            }
        }
    }
}
