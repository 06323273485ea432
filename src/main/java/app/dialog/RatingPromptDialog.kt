package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app1001.common.domain.model.rating.Rating

/** The content-rating prompt over the main screen (RatingPromptContent) while it is asked for. */
@Composable
fun RatingPromptDialog(showRatingPrompt: Boolean, title: String, onDismiss: () -> Any?, onRatingSelected: (Any?) -> Any?) {
    if (showRatingPrompt) {
        Dialog(onDismissRequest = { onDismiss() }) {
            RatingPromptContent(title, { onDismiss() }, { rating: Rating -> onRatingSelected(rating) })
        }
    }
}
