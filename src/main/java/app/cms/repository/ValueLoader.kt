/*
 * Loads a request's page configuration value for one locale.
 */
package app.cms.repository

import app.page.model.LocalizationRequest
import java.util.Locale

suspend fun loadValue(repository: CmsRepository, request: LocalizationRequest, locale: Locale): Any? {
    // Only a failed fetch falls back to an empty list; a successful value is returned unchanged.
    return repository.fetchPageConfig(request.pageConfigId, locale).getOrElse { emptyList<Any?>() }
}
