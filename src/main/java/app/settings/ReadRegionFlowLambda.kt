/*
 * Returns the ISP-subscription flag from ispFlow's first emission, false when unset.
 */
package app.settings

import kotlinx.coroutines.flow.first

class ReadRegionFlowLambda(val repository: PreferencesRepository) {

    suspend operator fun invoke() =
        repository.ispFlow.first()

}
