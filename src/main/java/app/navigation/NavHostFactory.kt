package app.navigation

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.BufferedReader

internal class NavHostFactory(
    private val context: Context,
    private val kind: Int,
) : () -> Any {
    /**
     * Kinds 1 and 2 give data store files, and any other kind gives the asset's text. Kind 0,
     * navigation-compose's controller factory that R8 merged in, stands in NavHostFactoryInternals.
     */
    override fun invoke(): Any = when (kind) {
        1 -> context.dataStoreFile("control_config")
        2 -> context.preferencesDataStoreFile("app_prefs")

        else -> context.assets.open("amp-rrweb.js").bufferedReader().use(BufferedReader::readText)
    }
}
