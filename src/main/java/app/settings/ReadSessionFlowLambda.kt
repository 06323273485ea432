/*
 * Returns whether the ended grace period banner is hidden; defaults to false.
 */
package app.settings

import kotlinx.coroutines.flow.first

class ReadSessionFlowLambda(val repository: PreferencesRepository) {

    suspend operator fun invoke() =
        repository.hideGracePeriodBannerFlow.first()

}
