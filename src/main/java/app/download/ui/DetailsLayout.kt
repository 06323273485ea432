package app.download.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tv.app1001.android.R

@JvmField
val HeaderHeight: Float = 56f

/**
 * Insets of 16 - 4 = 12 at the start and 72 - 4 = 68 at the end: the title's inset without a
 * leading icon, and the leading icon's slot.
 */
private val detailsPaddingStart = Modifier.width((16f - 4f).dp)
private val detailsPaddingEnd = Modifier.fillMaxHeight().width((72f - 4f).dp)

/**
 * A bar HeaderHeight high on a surface of [containerColor] (transparent unless given): the
 * header, body and footer slots side by side.
 */
@Composable
fun DetailsSection(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
    headerContent: @Composable RowScope.() -> Unit = {},
    bodyContent: @Composable RowScope.() -> Unit = {},
    footerContent: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
) {
    Surface(modifier, color = containerColor, contentColor = contentColor, elevation = elevation) {
        Row(Modifier.fillMaxWidth().height(HeaderHeight.dp), verticalAlignment = Alignment.CenterVertically) {
            headerContent()
            bodyContent()
            footerContent()
        }
    }
}

@Composable
fun BackButton(onClick: () -> Unit) {
    val horizontalPadding = 16f
    IconButton(
        onClick,
        Modifier
            .padding(start = horizontalPadding.dp, end = horizontalPadding.dp)
            .testTag("details_back_button"),
    ) {
        Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.back))
    }
}

/**
 * A DetailsHeader whose leading slot holds [leadingContent] (or the inset without it), [title]
 * in [contentDescriptionColor] and [trailingContent]; [content] goes at its end. Omitted
 * leadingContent, title and trailingContent are left out.
 */
@Composable
fun TitleRow(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
    leadingContent: (@Composable () -> Unit)? = null,
    title: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
    contentDescriptionColor: Color = LocalContentColor.current,
) {
    DetailsHeader(
        modifier, containerColor, contentColor,
        leadingContent = {
            if (leadingContent == null) {
                Spacer(detailsPaddingStart)
            } else {
                Row(detailsPaddingEnd, verticalAlignment = Alignment.CenterVertically) { leadingContent() }
            }
            Row(Modifier.fillMaxHeight().weight(1f), verticalAlignment = Alignment.CenterVertically) {
                ProvideTextStyle(MaterialTheme.typography.h6) {
                    if (title != null) Text(title, color = contentDescriptionColor)
                }
                trailingContent?.invoke()
            }
        },
        trailingContent = content,
        elevation = elevation,
    )
}

/** A DetailsSection with its slots named for a header: leading, content and trailing. */
@Composable
fun DetailsHeader(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
    leadingContent: @Composable RowScope.() -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
    elevation: Dp = 0.dp,
) {
    DetailsSection(modifier, containerColor, contentColor, leadingContent, content, trailingContent, elevation)
}
