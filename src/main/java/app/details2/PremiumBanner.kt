/*
 * Shows a full-width subscription section that pairs a premium content label with a primary
 * subscription call to action. The section is shown only when show is false.
 */
package app.details2

import app1001.common.domain.model.subscription.PremiumContentType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PremiumBanner(
    contentType: PremiumContentType?,
    showBadge: Boolean,
    show: Boolean,
    onAction: () -> Unit
) {
    // When show is false the section is rendered; when it is true nothing is added to the
    // composition.
    if (show == false) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The subscription call to action goes in the section's action slot, and the content
            // type and badge flag go to the label in the content slot.
            DetailsSection(
                modifier = Modifier.fillMaxWidth(),
                action = {
                    PrimarySubscriptionCallToAction(
                        onAction = { onAction() }
                    )
                },
                content = {
                    PremiumContentLabel(
                        contentType = contentType,
                        showBadge = showBadge
                    )
                }
            )
        }
    }
}
