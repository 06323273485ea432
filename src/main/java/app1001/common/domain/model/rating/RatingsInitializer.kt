/*
 * Callable that returns the five Rating values, sorted by ascending index rather than their listed
 * order.
 */
package app1001.common.domain.model.rating

internal class RatingsInitializer : () -> List<Rating> {
    override fun invoke(): List<Rating> =
        listOf(Rating.Happy, Rating.Excited, Rating.Neutral, Rating.Sad, Rating.Angry).sortedBy { it.index }
}
