/*
 * Loads a request's page localization for one locale from the repository.
 */
package app.cms.repository

import app1001.common.domain.model.Localization
import app.page.model.LocalizationRequest
import java.util.Locale

suspend fun loadLocalization(repository: CmsRepository, request: LocalizationRequest, locale: Locale): Localization {
    // A failed fetch or a null value falls back to Localization.EMPTY.
    return repository.fetchPage(request.pageId, locale).getOrNull() ?: Localization.EMPTY
}
