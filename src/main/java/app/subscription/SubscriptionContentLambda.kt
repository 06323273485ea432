/*
 * One composable lambda with two behaviours chosen by mode. The first constructor fixes mode 2 and
 * keeps three composable slots, which invoke lays out inside a horizontally scrolling, clipped
 * SubcomposeLayout. The second keeps a modifier, entries and a label and, for modes 0 and 1, hands
 * them with the float to a separate composable function. The float field holds either the slot
 * path's elevation or the data path's value, and the three Any? slots are cast back to the types
 * their constructor stored.
 */
package app.subscription

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.ScrollableTabData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import kotlin.jvm.internal.Lambda
import app.lambdas.k8_2

class SubscriptionContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * Set once per constructor; 0 and 1 select the data path, any other value the slot path.
     */
    private val mode: Int
    private val elevation: Float
    private val slotOne: Any?
    private val slotTwo: Any?
    private val slotThree: Any?
    private val flags: Int

    // Composable slot lambda mode
    constructor(
        elevation: Float,
        slotOne: Function2<Composer, Int, Unit>,
        slotTwo: Function2<Composer, Int, Unit>,
        slotThree: Function3<Any?, Composer, Int, Unit>,
        flags: Int,
    ) : super(2) {
        this.mode = 2
        this.elevation = elevation
        this.slotOne = slotOne
        this.slotTwo = slotTwo
        this.slotThree = slotThree
        this.flags = flags
    }

    // Data-backed mode
    constructor(
        modifier: Modifier,
        entries: List<Any?>,
        label: String,
        value: Float,
        flags: Int,
        mode: Int,
    ) : super(2) {
        this.mode = mode
        this.elevation = value
        this.slotOne = modifier
        this.slotTwo = entries
        this.slotThree = label
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0, 1 -> {
                val modifier = slotOne as Modifier
                val entries = slotTwo as List<Any?>
                val label = slotThree as String
                // Incoming changed bits are not used here; the captured flags go out with bit 0
                // set.
                triggerEvergentApi(
                    modifier,
                    entries,
                    label,
                    elevation,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                // The slot path skips the whole group when the two low changed bits equal 2 and
                // the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val scrollState = rememberScrollState()
                val mainScope = rememberCoroutineScope()

                // The scroll helper is rebuilt only when the scroll state or scope changes, and
                // both of those are themselves remembered.
                val scrollListener = remember(scrollState, mainScope) {
                    ScrollableTabData(scrollState, mainScope)
                }

                // Fills the width, pins content to the start, scrolls horizontally and clips, so
                // content scrolled past the edges is not drawn.
                val scrolledModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart)
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds()

                val first = slotOne as Function2<Composer, Int, Unit>
                val second = slotTwo as Function2<Composer, Int, Unit>
                val third = slotThree as Function3<Any?, Composer, Int, Unit>
                // The measure policy is rebuilt only when one of these six keys changes; k8_2
                // takes the third slot as its last argument.
                val measurePolicy = remember(elevation, first, second, third, scrollListener, flags) {
                    k8_2(elevation, first, second, scrollListener, flags, third)
                }

                SubcomposeLayout(scrolledModifier, measurePolicy)
            }
        }
    }
}
