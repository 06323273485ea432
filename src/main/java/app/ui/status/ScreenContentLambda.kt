/*
 * Lays out a centered error screen inside a full-size Box. A padded column stacks an icon, an
 * optional title and subtitle, and an optional retry button. Each text part and the button appear
 * only when its string is non-null and non-empty, so callers can pass null or "" to hide them. The
 * button calls onRetry and uses enabled for its state.
 */
package app.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import app.ui.theme.AppColors
import app.ui.theme.ResponsiveDimens

/**
 * Internal content for error screen
 */
@Composable
private fun ScreenContent(
    iconRes: Int,
    title: String?,
    subtitle: String?,
    buttonText: String?,
    enabled: Boolean,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The Box centres the column as a whole, while Arrangement.Top stacks its children from
        // the top.
        Column(
            modifier = Modifier.padding(horizontal = 68.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )

            Spacer(modifier = Modifier.size(30.dp))

            title?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = ResponsiveDimens.spacing),
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4
                    )
                }
            }

            subtitle?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        color = AppColors.muted(MaterialTheme.colors.onBackground),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                }
            }

            // This 40.dp gap is always added, even when no button follows.
            Spacer(modifier = Modifier.size(40.dp))

            buttonText?.let { text ->
                if (text.isNotEmpty()) {
                    PrimaryButton(
                        text = text,
                        onClick = onRetry,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = enabled,
                        testTag = "app_init_error_screen_retry"
                    )
                }
            }
        }
    }
}
