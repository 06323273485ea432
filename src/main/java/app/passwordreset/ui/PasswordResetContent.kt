/*
 * Lays out the password reset screen as a full-size, vertically scrolling column that is centred
 * horizontally and padded for the vertical safe-drawing insets. Inside it, AuthFormLayout gets
 * four slots: the form, the title and the actions are passed by position, and the footer by name.
 * The form receives the state, scope, enabled flag, focus requester and submit callback. The
 * actions receive the state, the enabled flag, the event callback and the navigation callback. The
 * screen keeps no state of its own, so the caller owns scrolling, focus and the coroutine scope.
 */
package app.passwordreset.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.auth.ui.AuthFormLayout
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun PasswordResetContent(
    scrollState: ScrollState,
    state: ResetPasswordState,
    scope: CoroutineScope,
    enabled: Boolean,
    focusRequester: FocusRequester,
    onSubmit: () -> Unit,
    onEvent: (ResetPasswordEvent) -> Unit,
    onNavigate: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AuthFormLayout(
            {
                ResetPasswordForm(
                    state = state,
                    scope = scope,
                    enabled = enabled,
                    focusRequester = focusRequester,
                    onSubmit = onSubmit
                )
            },
            { ResetPasswordTitle() },
            {
                ResetPasswordActions(
                    state = state,
                    onEvent = onEvent,
                    enabled = enabled,
                    onNavigate = onNavigate
                )
            },
            footer = { ResetPasswordFooter() }
        )
    }
}
