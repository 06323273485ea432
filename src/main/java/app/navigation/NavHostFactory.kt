package app.navigation

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.io.BufferedReader

internal class NavHostFactory(
    private val context: Context,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 gives a controller, 1 and 2 give data store files, and any other kind gives the
     * asset's text.
     */
    override fun invoke(): Any = when (kind) {
        // Both navigators are registered before the controller is returned. The desktop
        // controller takes no context.
        0 -> NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }

        1 -> context.dataStoreFile("control_config")
        2 -> context.preferencesDataStoreFile("app_prefs")

        else -> context.assets.open("amp-rrweb.js").bufferedReader().use(BufferedReader::readText)
    }
}
