package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * The app's filled call-to-action button: accent background, text in the on-accent color. While
 * isLoading it shows a progress indicator instead of the text, in [fontSize] when given. testTag tags the button for UI tests.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    testTag: String = "",
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(AppColors.accent.toULong()),
            contentColor = Color(AppColors.colorOnAccent.toULong()),
        ),
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color(AppColors.colorOnAccent.toULong()))
        } else {
            Text(text = text, fontSize = fontSize)
        }
    }
}

/** The app's outlined secondary button, next to a PrimaryButton (cancel, remind me later ...). */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = enabled,
        border = BorderStroke(1.dp, Color(AppColors.colorOnBackground.toULong())),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color(AppColors.colorOnBackground.toULong()),
        ),
    ) {
        Text(text = text)
    }
}
