package app.data.local

import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.Flow

/**
 * Settings stored on the device: the user's package type, the preferences and the
 * "cast dialog disabled" flag.
 */
interface SettingsProvider {
    val packageTypeFlow: Flow<PackageType>
    val preferencesFlow: Flow<*>
    val castFlow: Flow<Boolean>

    fun currentPackageType(): PackageType
}
