/*
 * Fills in one function's signature enhancement for a fixed kind. trackScreen calls parameter and
 * returns on the builder it receives, using title and type as the type strings and a fixed list of
 * nullability qualifiers for each call. Each parameter call adds the next parameter in turn, so
 * the order of calls matters. Every branch ends with the returns call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tracking

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_NULLABLE
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_PLATFORM
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NULLABLE
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder

/** Kinds 2 to 6 of ScreenTrackAction: kotlin-reflect's predefined signature enhancements. */
internal class ScreenTrackActionInternals(val title: String, val type: String, val kind: Int) {
    /**
     * Kinds 2 to 6 each have their own call sequence. Every other kind falls to the last branch.
     */
    fun trackScreen(o: SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) {
        // kind is fixed at construction, so an instance always takes the same branch. Kinds 0 and
        // 1, and any kind above 6, all reach the else branch.
        when (kind) {
            2 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(type, NOT_PLATFORM, NOT_PLATFORM, NULLABLE, NULLABLE)
                o.returns(title, NULLABLE)
            }
            3 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(type, NOT_PLATFORM, NOT_PLATFORM, NOT_PLATFORM)
                o.returns(title, NOT_PLATFORM)
            }
            4 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(type, NOT_PLATFORM, NOT_PLATFORM, NOT_NULLABLE, NULLABLE)
                o.returns(title, NULLABLE)
            }
            5 -> {
                o.parameter(title, NOT_PLATFORM)
                // Kind 5 is the only branch with three parameters. Its middle parameter reuses
                // title with a single NOT_NULLABLE qualifier.
                o.parameter(title, NOT_NULLABLE)
                o.parameter(type, NOT_PLATFORM, NOT_NULLABLE, NOT_NULLABLE, NULLABLE)
                o.returns(title, NULLABLE)
            }
            6 -> {
                o.parameter(title, NOT_NULLABLE)
                // Kind 6 and the else branch record one parameter and give the return the same two
                // qualifiers. They differ only in that parameter's qualifier: NOT_NULLABLE here,
                // NULLABLE below.
                o.returns(type, NOT_PLATFORM, NOT_NULLABLE)
            }
            else -> {
                o.parameter(title, NULLABLE)
                o.returns(type, NOT_PLATFORM, NOT_NULLABLE)
            }
        }
    }
}
