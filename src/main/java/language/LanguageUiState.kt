package language

import app1001.common.domain.model.cms.LocaleData

/** The language selection's state: the CMS locales and the one the app shows now. */
data class LanguageUiState(
    val locales: List<LocaleData> = emptyList(),
    val currentLocale: LocaleData = LocaleData.EMPTY,
)
