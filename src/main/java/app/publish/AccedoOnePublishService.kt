package app.publish

import model.LocaleInfo

/** Accedo One publish: the locales the CMS content is published in. */
interface AccedoOnePublishService {
    fun getAvailableLocales(): List<LocaleInfo>
}
