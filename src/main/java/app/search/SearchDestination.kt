package app.search

import navigation.pages.deepLinksOf

/** The search graph's deep links. */
object SearchDestination {
    val deepLinks = deepLinksOf("search")
}
