package app.ui.graph

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The builder of the subscription deep links' graph: its one destination hands the user on at once
 * ([onOpen]: the plans for a free package, back otherwise).
 */
class Function2Lambda(
    private val onOpen: () -> Unit,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("subscription_destination_deeplink") {
            LaunchedEffect(Unit) { onOpen() }
        }
    }
}
