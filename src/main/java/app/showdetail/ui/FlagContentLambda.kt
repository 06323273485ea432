/*
 * Renders ProfileUtils.MoreLikeThisLabel, passing the flag straight through.
 */
package app.showdetail.ui

import androidx.compose.runtime.Composable
import app.ui.compose.ProfileUtils

@Composable
fun FlagContentLambda(flag: Boolean) {
    ProfileUtils.MoreLikeThisLabel(flag)
}
