/*
 * Renders a page by handing all ten arguments, unchanged, to ProfileUtils.PageLayout.
 */
package composables

import androidx.compose.runtime.Composable
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app.ui.compose.ProfileUtils

@Composable
fun PageRenderer(
    page: Page,
    header: (Any) -> Unit,
    footer: (Any) -> Unit,
    onAction: () -> Unit,
    onSiteClosed: (Any) -> Unit,
    isImageAction: Boolean,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    authState: AuthState,
    onUpdateAction: () -> Unit,
) {
 // Arguments are positional, so reordering same-typed callbacks here would swap them without a
 // compile error.
 ProfileUtils.PageLayout( page,header , footer, onAction, onSiteClosed, isImageAction, onRefresh, onBack,  authState, onUpdateAction)
}
