/*
 * Loads a request's country map for one locale.
 */
package app.cms.repository

import app.page.model.LocalizationRequest
import java.util.Locale

suspend fun loadMap(repository: CmsRepository, request: LocalizationRequest, locale: Locale): Map<out Any?, Any?> {
    // A failed fetch or a null value gives an empty map.
    return repository.fetchCountries(request.countriesId, locale).getOrNull() ?: emptyMap()
}
