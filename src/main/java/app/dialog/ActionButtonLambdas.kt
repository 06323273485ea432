/*
 * Holds fixed composable content lambdas as object properties, so each is built once and callers
 * pass the same instance every time. Five are RowScope lambdas that render a single Text label,
 * suited to button content. The last is a grid item that shows a loading spinner. No state is
 * shared between them. Each label is looked up through StringResourcesKt.resolveString, which
 * reads currentComposer and so can only run inside a composition.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import app.strings.StringResourcesKt
import app.ui.theme.AppColors
import tv.app1001.android.R

object ActionButtonLambdas {
    /**
     * Only this label sets its own color and style, 18sp Medium. The color is built from the raw
     * ULong of AppColors.error, so that value is read as Compose's packed color form rather than
     * converted from ARGB.
     */
    val cancelSubscriptionLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResourcesKt.resolveString(R.string.cancelSubscription, currentComposer, 0),
            color = Color(AppColors.error.toULong()),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }

    /**
     * This label and downloadNowLambda below give the two button choices for downloading over
     * mobile data.
     */
    val acceptDownloadLambda: @Composable RowScope.() -> Unit = {
        Text(text = StringResourcesKt.resolveString(R.string.downloadOverMobileDataAcceptButton, currentComposer, 0))
    }

    val downloadNowLambda: @Composable RowScope.() -> Unit = {
        Text(text = StringResourcesKt.resolveString(R.string.downloadOverMobileDataDownloadNowButton, currentComposer, 0))
    }

    /**
     * The confirm and cancel labels carry no styling, so they take whatever text style the
     * enclosing button supplies.
     */
    val confirmLambda: @Composable RowScope.() -> Unit = {
        Text(text = StringResourcesKt.resolveString(R.string.confirm, currentComposer, 0))
    }

    val cancelLambda: @Composable RowScope.() -> Unit = {
        Text(text = StringResourcesKt.resolveString(R.string.cancel, currentComposer, 0))
    }

    // Full-span grid item showing a centered loading indicator.
    val fullSpanLambda: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
        ) {
            // The Box fills the item's width and adds 24dp of padding on every side, so the item
            // is the spinner's height plus 48dp tall, with the spinner centered.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
