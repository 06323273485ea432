/*
 * A composable that shows programs by forwarding all its arguments unchanged to ChannelGrid.
 */
package app.compose.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Program

@Composable
public fun ProgramListContent(
    modifier: Modifier,
    items: List<Program>,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit
): Unit {

    ChannelGrid(modifier = modifier,
        channelItems = items,
        selectedIndex = selectedIndex,
        onItemClick = onItemClick)
}
