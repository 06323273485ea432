/*
 * Inspector callback naming the modifier "padding" and reporting the single Dp as its value.
 */
package app.episode.actions

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

internal class GetRenewalInfoState( private val comment: Dp): Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        info.name = "padding"
        info.value = comment
    }
}
