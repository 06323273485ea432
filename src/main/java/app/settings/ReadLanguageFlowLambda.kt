/*
 * Returns the cast-dialog-disabled flag from castFlow's first emission, false when unset.
 */
package app.settings

import kotlinx.coroutines.flow.first

class ReadLanguageFlowLambda(val repository: PreferencesRepository) {

    suspend operator fun invoke() =
        repository.castFlow.first()

}
