/*
 * Splits the screen vertically into a scrollable list of nine detail sections and a footer area of
 * equal weight. The sections appear in a fixed order, and each is its own lazy item. Both halves
 * reserve space for the bottom system bar inset so content is not hidden behind it.
 */
package app.details2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DetailsSectionsLayout(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    castContent: @Composable () -> Unit,
    directorContent: @Composable () -> Unit,
    producerContent: @Composable () -> Unit,
    countryContent: @Composable () -> Unit,
    ratingContent: @Composable () -> Unit,
    detailsContent: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            // The system bar bottom inset is read once and reused as the list's content padding
            // and as the footer's padding.
            val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
            // The list and the footer each take half of the height
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(0.5f),
                contentPadding = PaddingValues(bottom = bottomPadding)
            ) {
                // Each slot is a separate item, so the lazy list composes only the sections in
                // view. The item order here sets the on-screen order.
                item { topContent() }
                item { bottomContent() }
                item { castContent() }
                item { directorContent() }
                item { producerContent() }
                item { countryContent() }
                item { ratingContent() }
                item { detailsContent() }
                item { extraContent() }
            }
            // The footer box takes the other 0.5 weight, and its bottom padding shrinks the area
            // left for footerContent by the inset.
            Box(
                modifier = Modifier.weight(0.5f).padding(bottom = bottomPadding)
            ) {
                footerContent()
            }
        }
    }
}
