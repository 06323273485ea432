package app.cms.repository

import app.page.model.LocalizationRequest
import locale.Locale

suspend fun loadList(repository: AppRepository, request: LocalizationRequest, locale: Locale): List<Any?> {
    // A failed fetch or a null navigation both yield an empty list instead of null.
    return repository.fetchNavigation(request.navigationId, locale).getOrNull() ?: emptyList()
}
