/*
 * Loads a request's navigation entries for one locale.
 */
package app.cms.repository

import app.page.model.LocalizationRequest
import java.util.Locale

suspend fun loadList(repository: CmsRepository, request: LocalizationRequest, locale: Locale): List<Any?> {
    // A failed fetch or a null value gives an empty list.
    return repository.fetchNavigation(request.navigationId, locale).getOrNull() ?: emptyList()
}
