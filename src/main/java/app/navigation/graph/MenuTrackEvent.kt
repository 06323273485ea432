/*
 * Fills in an analytics event for a navigation menu: kind 0 names it a home-page entry, kind 1 a
 * screen change and any other kind a menu click. The menu title is always added.
 */
package app.navigation.graph

import app.navigation2.TopLevelNavigationItem
import app.tracking.AnalyticsEvent

class MenuTrackEvent(
        val menu: TopLevelNavigationItem,
        val kind: Int
): (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        with(event) {
            name = when (kind) {
                0 -> "homepage.enter-page"
                1 -> "screen.change"
                else -> "action.click.menu"
            }

            val menuTitle = menu.title
            put("menuTitle", menuTitle)
        }
    }
}
