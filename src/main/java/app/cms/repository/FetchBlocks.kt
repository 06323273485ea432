package app.cms.repository

import app.page.model.NavMenu
import app.page.model.Page2
import app.page.model.PageSerializer
import app1001.common.domain.model.cms.SubNavigationRoute
import app.serialization.JsonParser
import app1001.common.domain.model.Localization
import app1001.common.domain.model.cms.ApplicationConfiguration
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/**
 * Loads one CMS entry and decodes it; a failure is logged and returned as a failed result, as the
 * repository's other loaders do.
 */
private fun <T> CmsRepository.loadEntry(pageId: String, locale: Locale, decode: (JsonElement) -> T): Result<T> = try {
    Result.success(decode(accedoControlCmsService.getPage(pageId, emptyArray(), locale)))
} catch (e: Throwable) {
    try {
        Timber.tag("runCatchingWithLog")
        Timber.d(e, "Error: %s", e.message)
        Result.failure(e)
    } catch (logError: Throwable) {
        Result.failure(logError)
    }
}

private fun <T> decode(serializer: KSerializer<T>, element: JsonElement): T = JsonParser.json.decodeFromJsonElement(serializer, element)

/** The localization entry (layout direction and strings). */
class FetchPageBlock(private val repository: CmsRepository, private val pageId: String, private val locale: Locale) {
    operator fun invoke(): Result<Localization> = repository.loadEntry(pageId, locale) { decode(Localization.serializer(), it) }
}

/** The app configuration entry. */
class FetchPageConfigBlock(private val repository: CmsRepository, private val pageId: String, private val locale: Locale) {
    operator fun invoke(): Result<ApplicationConfiguration> = repository.loadEntry(pageId, locale) { decode(ApplicationConfiguration.serializer(), it) }
}

/** The top navigation menus of the navigation entry. */
class FetchNavigationBlock(private val repository: CmsRepository, private val pageId: String, private val locale: Locale) {
    operator fun invoke(): Result<List<NavMenu>> = repository.loadEntry(pageId, locale) {
        @Suppress("UNCHECKED_CAST")
        decode(ListSerializer(NavMenu.Companion.serializer() as KSerializer<NavMenu>), it.jsonObject.getValue("topNavigationRoutes"))
    }
}

/**
 * The sub-navigation routes of the navigation entry (movie, show, program, category, view-all,
 * player), each page mapped to the domain page.
 */
class FetchSubNavigationBlock(private val repository: CmsRepository, private val pageId: String, private val locale: Locale) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Result<List<SubNavigationRoute>> = repository.loadEntry(pageId, locale) { entry ->
        (entry.jsonObject["subNavigationRoutes"]?.jsonArray ?: JsonArray(emptyList())).map {
            val route = it.jsonObject
            SubNavigationRoute(
                route["title"]?.jsonPrimitive?.content.orEmpty(),
                route["route"]?.jsonPrimitive?.content.orEmpty(),
                repository.pageToDomainMapper.mapPage(decode(PageSerializer.instance as KSerializer<Page2>, route.getValue("page"))),
            )
        }
    }
}

/** The countries entry, as its JSON object. */
class FetchCountriesBlock(private val repository: CmsRepository, private val pageId: String, private val locale: Locale) {
    operator fun invoke(): Result<JsonObject> = repository.loadEntry(pageId, locale) { it.jsonObject }
}
