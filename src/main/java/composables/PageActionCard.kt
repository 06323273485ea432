/*
 * Shows a centered box, 56dp tall, holding a details section whose three slots show the page
 * content, the caller's composable action and the page actions.
 */
package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.AuthState
import app.download.ui.DetailsLayoutKt

@Composable
fun PageActionCard(
    authState: AuthState,
    onCtaClick: () -> Unit,
    onAction: @Composable () -> Unit,
    visible: Boolean,
    onPlayStoreClick: () -> Unit
) {
    Box(
        modifier = Modifier.height(56.dp),
        contentAlignment = Alignment.Center
    ) {
        // The section fills the whole box. authState and onCtaClick feed the content slot,
        // onAction runs in the extra slot, and onPlayStoreClick with visible feed the actions
        // slot.
        DetailsLayoutKt.DetailsSection(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            content = {
                PageContent(authState, onCtaClick)
            },
            extra = {
                onAction()
            },
            actions = {
                PageActions(onPlayStoreClick, visible)
            }
        )
    }
}
