/*
 * Renders one details line picked by an integer type code. Codes 0, 1, 4 and 5 and any other code
 * map to titled placeholder rows for provider, cast, director, producers and country. Code 2 draws
 * a centred subtitle, and code 3 draws a description whose component depends on screen width. Each
 * branch masks its text with a placeholder while isLoading is true.
 */
package app.details2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.DescriptionText
import app.ui.compose.TitledPlaceholderText
import app.ui.theme.LocalAppColors
import app.ui.theme.dim
import app.ui.theme.highEmphasis
import com.google.accompanist.placeholder.material.placeholder
import tv.app1001.android.R

@Composable
fun DetailsRow(type: Int, text: String, isLoading: Boolean) {
    // Codes outside 0 to 5, such as 6 or -1, fall through to the country row.
    when (type) {
        0 -> TitledPlaceholderText(text, R.string.provider, isLoading)
        // Cast is the only titled row followed by its own spacer, which separates it from whatever
        // comes next.
        1 -> {
            TitledPlaceholderText(text, R.string.cast, isLoading)
            Spacer(modifier = Modifier.height(DetailsCastSpacing))
        }
        2 -> {
            // An empty subtitle emits nothing at all, not even the surrounding spacers, so no gap
            // is left behind.
            if (text.isNotEmpty()) {
                Spacer(modifier = Modifier.height(DetailsSubtitleSpacing))
                // Padding comes before placeholder, so the loading mask covers only the inset text
                // area and not the side padding.
                val modifier = Modifier
                    .padding(horizontal = DetailsHorizontalPadding)
                    .placeholder(
                        visible = isLoading,
                        color = dim(LocalAppColors.current.colorOnBackground)
                    )
                Text(
                    text = text,
                    modifier = modifier,
                    color = highEmphasis(LocalAppColors.current.textPrimary),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                // A fixed 8 dp gap under the subtitle keeps it apart from the following row.
                Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
            }
        }
        3 -> {
            if (text.isNotEmpty()) {
                // An empty description likewise emits no spacer or text.
                Spacer(modifier = Modifier.height(DetailsDescriptionSpacing))
                // Narrow screens show the description in its own component
                if (LocalConfiguration.current.screenWidthDp <= 904) {
                    // The width check is inclusive: at 904 dp this branch is used, and at 905 dp
                    // the plain Text branch below is used.
                    DescriptionText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("details_description")
                            .padding(horizontal = DetailsHorizontalPadding)
                            .placeholder(
                                visible = isLoading,
                                color = dim(LocalAppColors.current.colorOnBackground)
                            ),
                        text = text
                    )
                } else {
                    // In the wide branch the placeholder uses the secondary text colour instead of
                    // the dimmed on-background colour used elsewhere.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .testTag("details_description")
                        .padding(horizontal = DetailsHorizontalPadding)
                        .placeholder(
                            visible = isLoading,
                            color = LocalAppColors.current.textSecondary
                        )
                    Text(
                        text = text,
                        modifier = modifier,
                        color = LocalAppColors.current.textSecondary,
                        fontSize = 18.sp,
                        lineHeight = 28.sp,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
        // Director and producers rows use the same titled component as provider and country,
        // differing only in their label resource.
        4 -> TitledPlaceholderText(text, R.string.director, isLoading)
        5 -> TitledPlaceholderText(text, R.string.producers, isLoading)
        else -> TitledPlaceholderText(text, R.string.country, isLoading)
    }
}
