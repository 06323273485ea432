package app.search

import navigation.pages.deepLinksOf

/** The search graph's deep links: its route ("search"). */
object SearchDestination {
    val deepLinks = deepLinksOf("search")
}
