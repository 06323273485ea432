package app.image

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory

/**
 * The app's image loader: Coil over OkHttp, with [ImageUrlFetcher] turning Image / Asset data into
 * the image-resizer URL for the size asked for.
 */
object AppImageLoader : SingletonImageLoader.Factory {
    override fun newImageLoader(context: PlatformContext): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                add(ImageUrlFetcher.INSTANCE)
                add(OkHttpNetworkFetcherFactory())
            }
            .build()
}
