package app.image

import app1001.common.domain.model.Image

/**
 * Picks the artwork of one type from an asset's, channel's or program's images.
 */
object ImageSelector {
    /** The first image of [type], or an empty Image (blank URLs) when there is none. */
    @JvmStatic
    fun select(images: List<Image>, type: Image.Type): Image =
        images.firstOrNull { it.type == type } ?: Image()
}
