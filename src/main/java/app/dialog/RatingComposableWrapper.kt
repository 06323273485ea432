/*
 * Two overloads forward every argument in order and unchanged, one to RatingItem and one to
 * ShowDialog, adding no logic of their own.
 */
package app.dialog

import app1001.common.domain.model.rating.Rating
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

@Composable
fun RatingComposableWrapper(rating: Rating, isSelected: Boolean, index: Int, modifier: Modifier, variant: Int, onClick: () -> Unit) {
    RatingItem(rating, isSelected, index, modifier, variant, onClick)
}

@Composable
fun RatingComposableWrapper(index: Int, y: Int?, modifier: Int, enabled: Boolean, text: () -> Unit, buttonContent: () -> Unit) {
    ShowDialog(index, y, modifier, enabled, text, buttonContent)
}
