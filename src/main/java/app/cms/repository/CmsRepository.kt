package app.cms.repository

import android.content.Context
import app.cms.contract.CmsRepositoryContract
import app.cms.service.CmsService
import app.concurrent.CoroutineUtils
import app.control.AccedoControlService
import app.dispatch.PageMapper
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.locale.Locale2
import app.localization.SharedHelpers
import app.page.model.Page2
import app.page.model.PageConfiguration
import app.publish.AccedoOnePublishService
import app.serialization.JsonParser
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.login.CountryCodeList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import kotlinx.coroutines.withContext

class CmsRepository(
    private val context: Context,
    dispatcher: CoroutineDispatcher,
    private val accedoControlService: AccedoControlService,
    private val accedoOnePublishService: AccedoOnePublishService,
    private val accedoControlCmsService: CmsService,
    private val localCache: AppConfigRepository,
    private val settingsStore: PreferencesRepository,
    private val pageToDomainMapper: PageDomainMapper,
    private val navMenuToDomainMapper: PageMappers,
) : CmsRepositoryContract {
    private val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * Readers get ApplicationConfiguration.EMPTY until the local cache emits its first
     * configuration.
     */
    private val configState: StateFlow<ApplicationConfiguration> = localCache.configFlow.stateIn(
        CoroutineUtils.createScope(dispatcher + CoroutineUtils.defaultContext()),
        SharedHelpers.sharingStarted,
        ApplicationConfiguration.EMPTY,
    )

    /**
     * Each loader runs on the repository's dispatcher, so callers may invoke these from any
     * context.
     */
    suspend fun loadAppConfig() = withContext(dispatcher) { IntroAssetsLoader(this@CmsRepository).invoke() }

    suspend fun loadNavMenu() = withContext(dispatcher) { MetadataLoader(this@CmsRepository).invoke() }

    /**
     * Wraps a bare JSON array into an object, so "[...]" becomes "{list:[...]}". The key is
     * unquoted, so decoding relies on the shared parser accepting lenient JSON.
     */
    fun parseCountryCodeList(countriesStringObject: String) = JsonParser.json.decodeFromString(
        CountryCodeList.serializer(),
        "{list:$countriesStringObject}",
    )

    fun parsePageConfig(stringObject: String): PageConfiguration {
        return JsonParser.json.decodeFromString(PageConfiguration.serializer(), stringObject)
    }

    suspend fun loadDefaultConfig() = withContext(dispatcher) { LocaleListLoader(this@CmsRepository).invoke() }

    suspend fun fetchPage(pageId: String, locale: Locale2) = withContext(dispatcher) {
        FetchPageBlock(this@CmsRepository, pageId, locale).invoke()
    }

    suspend fun fetchPageConfig(pageId: String, locale: Locale2) = withContext(dispatcher) {
        FetchPageConfigBlock(this@CmsRepository, pageId, locale).invoke()
    }

    suspend fun fetchNavigation(pageId: String, locale: Locale2) = withContext(dispatcher) {
        FetchNavigationBlock(this@CmsRepository, pageId, locale).invoke()
    }

    suspend fun fetchCountries(pageId: String, locale: Locale2) = withContext(dispatcher) {
        FetchCountriesBlock(this@CmsRepository, pageId, locale).invoke()
    }

    suspend fun fetchTheme(pageId: String, locale: Locale2) = withContext(dispatcher) {
        // Any failure while loading or decoding is logged and returned as a failed result
        val page: Result<Page2> = try {
            // Only the "theme" part of the page is requested.
            val element = accedoControlCmsService.getPage(pageId, arrayOf("theme"), locale)
            Result.success(JsonParser.json.decodeFromJsonElement(PageMapper, element))
        } catch (e: Throwable) {
            // If logging itself throws, that error is returned in place of the original failure.
            try {
                // Timber applies this tag only to the next log call.
                Timber.tag("runCatchingWithLog")
                Timber.d(e, "Error: %s", e.message)
                Result.failure(e)
            } catch (logError: Throwable) {
                Result.failure(logError)
            }
        }
        // A failed fetch skips mapping, and an exception thrown while mapping also ends up as a
        // failed result.
        page.mapCatching(pageToDomainMapper::mapPage)
    }
}
