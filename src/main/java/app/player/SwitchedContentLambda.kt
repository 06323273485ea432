/*
 * Renders status or info content for a captured PlayerViewState, chosen by the variant set at
 * construction.
 */
package app.player

import androidx.compose.runtime.Composable

/** Recomposes the state content selected by [variant]. */
class SwitchedContentLambda(
    private val state: PlayerViewState,
    private val changedFlags: Int,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Variants 0 and 1 both show PlayerStatusContent; any other value shows PlayerInfoContent.
        when (variant) {
            0 -> PlayerStatusContent(state)
            1 -> PlayerStatusContent(state)
            else -> PlayerInfoContent(state)
        }
    }
}
