/*
 * Pass-through composable that renders ImageCardContent with the caller's modifier, keyboard and
 * focus handling, text and callbacks, all unchanged.
 */
package app.ui.options

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.compose.ImageCardContent

@Composable
fun OptionRowContent(
    modifier: Modifier,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    text: String,
    onClick: () -> Unit
) {
    // The text is not held here. Typed input reaches the caller only through onValueChange, which
    // must feed it back as text.
    ImageCardContent(
        modifier = modifier,
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        onValueChange = onValueChange,
        onFocusChange = onFocusChange,
        text = text,
        onClick = onClick
    )
}
