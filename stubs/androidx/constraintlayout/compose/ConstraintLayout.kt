/*
 * Stand-in for constraintlayout-compose (androidx.constraintlayout.compose; an AAR that no registry
 * here serves): the constraint scope's anchors that the app links, and the measurer that a
 * layout's semantics name. Only the members the app calls: a link is recorded on the anchor, and
 * the measurer keeps the links of the references it is given.
 */
package androidx.constraintlayout.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A side of a reference (or of the parent) that another side is linked to, with the margin. */
class Anchor(val reference: Any, val side: String) {
    var linkedTo: Anchor? = null
        private set
    var margin: Dp = 0.dp
        private set

    fun linkTo(anchor: Anchor, margin: Dp = 0.dp, goneMargin: Dp = 0.dp) {
        linkedTo = anchor
        this.margin = margin
    }
}

/** A child of the layout (or the layout itself, "parent"), by its sides. */
open class ConstrainedLayoutReference(val id: Any) {
    val start = Anchor(id, "start")
    val top = Anchor(id, "top")
    val end = Anchor(id, "end")
    val bottom = Anchor(id, "bottom")
}

/** The scope of Modifier.constrainAs: the child's sides, linked to the parent's or its siblings'. */
class ConstrainScope(id: Any) : ConstrainedLayoutReference(id) {
    val parent = ConstrainedLayoutReference("parent")
}

/** Measures a ConstraintLayout's children from the links of their scopes. */
class Measurer {
    val scopes = mutableListOf<ConstrainScope>()
}

private val DesignInfoProvider = SemanticsPropertyKey<Measurer>("DesignInfoProvider")

/** The measurer of the layout, for design tools. */
var SemanticsPropertyReceiver.designInfoProvider: Measurer
    get() = throw UnsupportedOperationException()
    set(value) = set(DesignInfoProvider, value)
