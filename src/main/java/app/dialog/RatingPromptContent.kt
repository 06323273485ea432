/*
 * Renders a rating prompt as a centred rounded card with a title, a row of selectable ratings, one
 * action button and an ask-me-later link. The picked rating lives only in remembered local state
 * that starts as null; tapping an item replaces it, and nothing here clears it. The button's role
 * follows that state: with nothing picked it is the secondary dismiss button calling onDismiss,
 * and once a rating is picked it becomes the submit button passing that rating to
 * onRatingSelected. The link always calls onDismiss, whatever is selected.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app1001.common.domain.model.rating.Rating
import tv.app1001.android.R

@Composable
fun RatingPromptContent(
    title: String,
    onDismiss: () -> Unit,
    onRatingSelected: (Rating) -> Unit
) {
    Box {
        // remember keeps the pick across recompositions but not once the prompt leaves
        // composition, so a prompt shown again starts with nothing chosen.
        var selectedRating by remember { mutableStateOf<Rating?>(null) }
        // The card takes 90% of the box width and is centred in it, and clipping before the
        // background keeps the colour inside the 16 dp rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(16.dp))
                .background(color = Color(AppColors.dialogBackground.toULong()))
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A non-empty title is inserted into the with-content string, while an empty one falls
            // back to the plain title string.
            Text(
                text = if (title.isNotEmpty()) {
                    stringResource(id = R.string.rating_prompt_title_with_content, title)
                } else {
                    stringResource(id = R.string.rating_prompt_title)
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color(AppColors.colorOnBackground.toULong()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each entry of Rating.ratings gets one item weighted 1f, so they split the row
                // equally after the 10 dp side padding and 8 dp gaps, and equality with
                // selectedRating decides which one is highlighted.
                Rating.ratings.forEach { rating ->
                    RatingItem(
                        rating,
                        selectedRating == rating,
                        rating.index,
                        Modifier.weight(1f),
                        onClick = { selectedRating = rating }
                    )
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Width is half the column but at least 120 dp, and height is fixed at 48 dp.
                SubmitButton(
                    modifier = Modifier
                        .widthIn(min = 120.dp)
                        .fillMaxWidth(0.5f)
                        .height(height = 48.dp),
                    onClick = {
                        if (selectedRating == null) {
                            onDismiss()
                        } else {
                            // The null check is repeated through let because selectedRating is a
                            // delegated var, which Kotlin cannot smart-cast.
                            selectedRating?.let(onRatingSelected)
                        }
                    },
                    isSecondary = selectedRating == null,
                    text = if (selectedRating == null) {
                        stringResource(id = R.string.rating_dismiss)
                    } else {
                        stringResource(id = R.string.rating_submit)
                    },
                    contentDescription = if (selectedRating == null) {
                        "content_rating_dialog_dismiss"
                    } else {
                        "content_rating_dialog_submit"
                    }
                )
                // The link calls onDismiss even when a rating is picked, so that pick is dropped
                // without being sent.
                Text(
                    text = stringResource(id = R.string.rating_ask_me_later),
                    modifier = Modifier.clickable { onDismiss() },
                    color = Color(AppColors.accent.toULong())
                )
            }
        }
    }
}

/** One mood of the scale: its name, on the accent colour while it is the picked one. */
@Composable
private fun RatingItem(rating: Rating, selected: Boolean, index: Int, modifier: Modifier, onClick: () -> Unit) {
    // Clip comes before background and clickable so both the colour and the ripple follow the 8 dp
    // corners, and padding after clickable keeps the whole box tappable.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(if (selected) AppColors.accent.toULong() else AppColors.dialogBackgroundVariant.toULong()))
            .clickable { onClick() }
            .padding(vertical = 12.dp)
            .semantics { contentDescription = "content_rating_item_$index" },
        contentAlignment = Alignment.Center
    ) {
        // The label is rating.toString(), drawn in the on-accent colour whether or not the item is
        // selected.
        Text(text = rating.toString(), color = Color(AppColors.colorOnAccent.toULong()), textAlign = TextAlign.Center)
    }
}

/** The prompt's one button: filled to submit, in the dialog's own colour to dismiss. */
@Composable
private fun SubmitButton(modifier: Modifier, onClick: () -> Unit, isSecondary: Boolean, text: String, contentDescription: String) {
    // Inside the semantics block, this.contentDescription names the semantics property, while the
    // bare name is the String parameter assigned to it.
    Button(
        onClick = onClick,
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(if (isSecondary) AppColors.dialogBackgroundVariant.toULong() else AppColors.accent.toULong())
        )
    ) {
        // Text colour is on-accent in both states; only the container colour changes.
        Text(text = text, color = Color(AppColors.colorOnAccent.toULong()))
    }
}
