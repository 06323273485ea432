package app.isp.ui

import coil.request.ImageRequest
import entries.Entry
import labels.labelOf
import mobile.ui.modular.base.PagingPlaceholderKey

/**
 * The kinds of TrackingLambda that nothing in the tree creates (R8 merged them into that class):
 * an image request's crossfade, a paging placeholder key and an entry's label. Left out of the
 * build.
 */
class TrackingLambdaInternals(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        7 -> {
            (p1 as ImageRequest.Builder).crossfade(100)
        }

        10 -> {
            // p1 must be the Int item index.
            PagingPlaceholderKey(index = (p1 as Int))
        }

        else -> {
            // Kind 14 and every unlisted kind treat p1 as an Entry.
            labelOf((p1 as Entry).key)
        }
    }

    companion object {

        @JvmField
        val ASYNC_IMAGE_CONFIG = TrackingLambdaInternals(7)

        @JvmField
        val PAGING_KEY_FACTORY = TrackingLambdaInternals(10)

        @JvmField
        val ENTRY_LABEL_SELECTOR = TrackingLambdaInternals(14)
    }
}
