/*
 * Draws a details artwork image that fills the enclosing Box. It can lay a progress bar along the
 * bottom edge and then the caller's overlay content on top. While loading, the bar is masked by a
 * placeholder.
 */
package app.details2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import app.ui.compose.AsyncImage
import app.ui.compose.ProgressBar
import app.ui.theme.LocalAppColors
import app.ui.theme.dim
import app1001.common.domain.model.Image
import com.google.accompanist.placeholder.material.placeholder
import tv.app1001.android.R

@Composable
fun BoxScope.DetailsImage(
    image: Image?,
    description: String,
    aspectRatio: Float,
    isLoading: Boolean,
    content: @Composable BoxScope.() -> Unit
) {
    // Read here during composition because the drawBehind lambda runs in draw scope, where
    // composition locals cannot be read.
    val backgroundColor = LocalAppColors.current.alternativeBackground

    AsyncImage(
        image = image,
        contentDescription = stringResource(R.string.cd_image, description),
        modifier = Modifier
            .fillMaxSize()
            .drawBehind { drawRect(backgroundColor) },
    )
    // The aspectRatio value doubles as bar progress and is shown only in (0, 1]: 0.4 yields a bar
    // with progress 0.4, while 0 or 1.5 yields none.
    if (aspectRatio > 0 && aspectRatio <= 1) {
        ProgressBar(
            progress = aspectRatio,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .placeholder(
                    visible = isLoading,
                    color = dim(LocalAppColors.current.colorOnBackground)
                ),
        )
    }
    // Called last, so its children are placed after the image and bar in the same Box and draw
    // above them.
    content()
}
