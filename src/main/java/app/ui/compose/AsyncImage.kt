package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image.AppImageLoader
import app1001.common.domain.model.Image
import coil3.SingletonImageLoader
import coil3.compose.LocalPlatformContext

/** The app's loader becomes the singleton's factory once, also where a plain coil image got the default loader first. */
private val appImageLoaderSet: Unit by lazy { SingletonImageLoader.setUnsafe(AppImageLoader) }

/**
 * The app's image: [image] goes to the app's image loader, whose ImageUrlFetcher asks the image
 * resizer for the width the image is laid out at. Nothing is drawn while it loads or without an
 * image, except the [placeholder].
 */
@Composable
fun AsyncImage(
    image: Image?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val context = LocalPlatformContext.current
    val imageLoader = remember(context) {
        appImageLoaderSet
        SingletonImageLoader.get(context)
    }
    coil3.compose.AsyncImage(
        model = image,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        contentScale = contentScale,
    )
}

/**
 * How much of a title has been watched: an accent bar over [progress] (0..1) of the width.
 */
@Composable
fun ProgressBar(progress: Float, modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(4.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .fillMaxHeight()
                .background(getAppColors().accent.value as Color)
        )
    }
}
