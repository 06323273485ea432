package app.cms.repository

import app.page.model.LocalizationRequest
import locale.Locale

suspend fun loadMap(repository: AppRepository, request: LocalizationRequest, locale: Locale): Map<Any?, Any?> {
    // A failed fetch or a null countries value both fall back to an empty map.
    return repository.fetchCountries(request.countriesId, locale).getOrNull() ?: emptyMap()
}
