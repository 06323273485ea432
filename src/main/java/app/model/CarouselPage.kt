package app.model

import app1001.common.domain.model.Asset

/**
 * One page of a carousel's assets; hasMore tells that the carousel's display limit was reached.
 */
data class CarouselPage(
    val page: Int,
    val items: List<Asset>,
    val hasMore: Boolean,
)
