package app.data.settings

import app.data.local.SettingsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Block that reads the stored "cast dialog disabled" flag once.
 */
fun ContentRatingFlags(settingsProvider: SettingsProvider): suspend CoroutineScope.() -> Boolean = {
    settingsProvider.castFlow.first()
}
