package app.ui.compose

import app.navigation2.TopLevelNavigationItem

/** R8's lambda over a route callback; kind 2: a tapped menu item opens its route as a top-level destination. */
class e3_2(private val handler: Function2<*, *, *>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        (handler as (String, Boolean) -> Unit)((item as TopLevelNavigationItem).route, true)
    }
}
