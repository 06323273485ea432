package app.destinations.common

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The argument types of the detail routes: ids are strings, the program's start and end are epoch
 * milliseconds, autoPlay a flag.
 */
object ArgumentBuilders {
    val assetId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; defaultValue = "" }
    val autoPlay: NavArgumentBuilder.() -> Unit = { type = NavType.BoolType; defaultValue = false }
    val channelId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; defaultValue = "" }
    val programChannelId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; defaultValue = "" }
    val programId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; defaultValue = "" }
    val start: NavArgumentBuilder.() -> Unit = { type = NavType.LongType; defaultValue = 0L }
    val end: NavArgumentBuilder.() -> Unit = { type = NavType.LongType; defaultValue = 0L }
}
