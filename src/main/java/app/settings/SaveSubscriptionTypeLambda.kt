/*
 * Writes the package type as JSON under subscriptionTypeKey, which subscriptionFlow decodes back;
 * changing the encoding would stop stored values from decoding.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app1001.common.domain.model.subscription.PackageType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SaveSubscriptionTypeLambda(val type: PackageType) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[PreferencesRepository.subscriptionTypeKey] =
            Json.encodeToString(type)
    }


}
