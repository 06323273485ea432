package app1001.common.domain.model.rating

/**
 * The moods a viewer can rate content with; index is the place on the scale, from Angry (0) to
 * Excited (4).
 */
sealed class Rating(val index: Int) {
    data object Angry : Rating(0)
    data object Sad : Rating(1)
    data object Neutral : Rating(2)
    data object Happy : Rating(3)
    data object Excited : Rating(4)

    companion object {
        /**
         * Every rating, in index order.
         */
        val ratings: List<Rating> by lazy(RatingsInitializer())
    }
}
