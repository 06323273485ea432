package app.navigation.setup

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The argument of a CMS page route ("page/{pageId}"). */
object PageArguments {
    val pageId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; defaultValue = "" }
}
