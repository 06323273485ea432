package app.details

import navigation.pages.deepLinksOf

/** The movie details route's deep links: the route itself ("movie/{assetId}?autoPlay={autoPlay}"). */
object MovieDestination {
    val deepLinks = deepLinksOf("movie/{assetId}?autoPlay={autoPlay}")
}
