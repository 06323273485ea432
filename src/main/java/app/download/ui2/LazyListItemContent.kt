/*
 * Draws one lazy list row, choosing by kind among a swipeable download episode row (0), a dropdown
 * menu item (1) and a selectable label (any other value). The untyped callback, argument and
 * target are cast to the types their branch needs only when a row is composed. A mismatched
 * constructor call therefore fails at draw time. The index must lie within items.
 */
package app.download.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.ActionLambda
import app.ui.compose.ItemClickAction
import app.ui.compose.ItemRowContent
import app.ui.compose.ParameterSubstitutor
import app.ui.compose.SelectableLabel
import app.ui.compose.SwipeableDownloadItem
import app1001.common.domain.model.download.DownloadItemEpisode

/** Row content shared by several lazy lists; [kind] selects which row is drawn. */
class LazyListItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val callback: Function<*>,
    private val argument: Any?,
    private val target: Any?
) {

    /**
     * Always builds kind 1, storing onSelect as callback and onItemClick as argument, which the
     * dropdown branch reads back in those roles.
     */
    constructor(
        items: List<*>,
        onItemClick: Function2<*, *, *>,
        onSelect: Function1<*, *>,
        target: androidx.compose.ui.unit.LayoutDirection
    ) : this(1, items, onSelect, onItemClick, target)

    /**
     * Lets the caller choose kind, so callback, argument and target must match that branch's
     * casts.
     */
    constructor(
        items: List<*>,
        callback: Function<*>,
        argument: Any?,
        target: Function<*>,
        kind: Int
    ) : this(kind, items, callback, argument, target)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            0 -> {
                // Kind 0 requires items to hold DownloadItemEpisode. The target callback is passed
                // on together with the row's episode.
                val episode = items[index] as DownloadItemEpisode
                SwipeableDownloadItem(
                    episode,
                    100,
                    callback as (DownloadItemEpisode) -> Unit,
                    ActionLambda(7, target as (DownloadItemEpisode) -> Unit, episode),
                    argument as (DownloadItemEpisode) -> Unit
                )
            }
            1 -> {
                val item = items[index]
                DropdownMenuItem(
                    onClick = ItemClickAction(
                        argument as Function2<*, *, *>,
                        item,
                        index,
                        callback as Function1<*, *>,
                        1
                    ),
                    modifier = Modifier
                ) {
                    ItemRowContent(item, target as androidx.compose.ui.unit.LayoutDirection)
                }
            }
            else -> {
                val item = items[index]
                // The label lambda runs during composition with the row's index and item to
                // produce the shown text.
                val label = callback as @Composable (Int, Any?) -> String
                SelectableLabel(
                    label(index, item),
                    // An Int selection is matched by position, anything else by the item itself
                    if (argument is Int) argument == index else argument == item,
                    onClick = ParameterSubstitutor(target as Function2<*, *, *>, index, 3, item)
                )
            }
        }
    }
}
