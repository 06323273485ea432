/*
 * Attaches storage, secondary storage and an identity container to an Amplitude client by casting
 * fields of its Android Configuration, so any type mismatch throws ClassCastException. Storage and
 * secondaryStorage are set first. Then an IdentityConfiguration named "identity" is built from the
 * configuration's fields and the provider's storage, and run returns true.
 */
package analytics

import androidx.work.p_2
import com.amplitude.android.Configuration
import identity.IdentityConfiguration
import kotlinx.coroutines.CoroutineScope
import app.session.AmplitudeProvider
import com.amplitude.android.Amplitude as AndroidAmplitude

class InitIdentityJob(
    val amplitude: Amplitude,
    val identityStorage: Amplitude,
) {

    suspend fun run(scope: CoroutineScope): Boolean {
        amplitude.storage = ((amplitude.configuration as Configuration).g as p_2).t(identityStorage)
        val coreConfiguration = amplitude.configuration
        amplitude.secondaryStorage = ((coreConfiguration as Configuration).A as p_2).t(identityStorage)

        val androidAmplitude = amplitude as AndroidAmplitude
        val androidConfiguration = androidAmplitude.configuration as Configuration
        val apiKey = androidConfiguration.e
        val identityInstanceName = androidConfiguration.a
        val identityMigrator = androidConfiguration.B
        val identityStorageRootDirectory = androidConfiguration.a()
        val identityStorageProvider = androidConfiguration.h as AmplitudeProvider
        val storage = identityStorageProvider.provide(androidAmplitude)

        val identityConfiguration = IdentityConfiguration(
            apiKey,
            identityInstanceName,
            identityMigrator,
            identityStorageRootDirectory,
            "identity",
            storage,
        )
        // The container is built from the same IdentityConfiguration that the next line hands to
        // identityStorage, so both receive identical settings.
        amplitude.identityContainer = ((coreConfiguration as Configuration).B as p_2).r(identityConfiguration)
        (identityStorage as AndroidAmplitude).i(identityConfiguration)
        return true
    }
}
