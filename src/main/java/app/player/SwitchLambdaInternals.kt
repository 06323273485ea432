package app.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.constraintlayout.compose.ConstrainScope
import app.placeholder.LoadingPlaceholders
import kotlin.jvm.internal.Lambda

/**
 * The switches of SwitchLambda that nothing in the tree creates: the constraint-layout constrainAs
 * body (R8-merged library code) and the lazy list of loading placeholders. Moved unchanged; left out
 * of the build (app.placeholder.LoadingPlaceholders and the constraint-layout classes are missing).
 */
class SwitchLambdaInternals(val switch: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (switch) {
            11 -> {
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
                Unit
            }
            13 -> {
                (p1 as LazyListScope).items(10, itemContent = LoadingPlaceholders.itemContent)
                Unit
            }
            else -> throw IllegalArgumentException("SwitchLambdaInternals has no switch $switch")
        }
    }

    companion object {
        val CONSTRAIN_AS_LAMBDA: SwitchLambdaInternals = SwitchLambdaInternals(11)
        val LAZY_COLUMN_CONTENT: SwitchLambdaInternals = SwitchLambdaInternals(13)
    }
}
