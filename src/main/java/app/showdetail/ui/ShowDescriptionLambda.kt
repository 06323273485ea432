/*
 * Passes all five arguments unchanged and in the same order to ProfileUtils.ShowTrailerCard,
 * adding no state or logic of its own.
 */
package app.showdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.ProfileUtils
import app1001.common.domain.model.Show

@Composable
fun ShowDescriptionLambda(imageSource: Any, description: String, sendDetailsAction: () -> Unit, show: Show, modifier: Modifier) {
    ProfileUtils.ShowTrailerCard(imageSource, description, sendDetailsAction, show, modifier)
}
