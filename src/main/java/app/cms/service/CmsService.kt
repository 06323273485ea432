package app.cms.service

import java.util.Locale
import kotlinx.serialization.json.JsonElement

/** The CMS entries (pages) published in Accedo One. */
interface CmsService {
    /** The entry [pageId] in [locale], only with [fields] when some are named. */
    fun getPage(pageId: String, fields: Array<String>, locale: Locale): JsonElement
}
