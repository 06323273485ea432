/*
 * Stores a label, a route and extra arguments, and renders them through
 * ServiceLocator.FormattedLabelText with the current composer.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import util.ServiceLocator

internal class ComposeArgsLambda(
    private val label: String,
    private val route: String,
    private val args: Array<Any?>,
) {
    @Composable
    operator fun invoke() {
        ServiceLocator.FormattedLabelText(label, route, currentComposer, *args)
    }
}
