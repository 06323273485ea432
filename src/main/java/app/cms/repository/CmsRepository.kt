/*
 * Loads CMS content for the app through the Accedo Control services and keeps the assembled
 * application configuration in a local cache. getApplicationConfiguration chains the steps: it
 * reads the metadata request, resolves the locale, then loads the configuration entry, menus,
 * sub-navigation, countries and localization, and saves the merged result. configState mirrors the
 * cache's flow, so currentConfiguration reflects the last saved value. All other loaders run their
 * work on the injected dispatcher and return Result values.
 */
package app.cms.repository

import android.content.Context
import app.cms.contract.CmsRepositoryContract
import app.cms.service.CmsService
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.page.model.IntroAssets
import app.page.model.LocalizationRequest
import app.page.model.NavMenu
import app.page.model.Page2
import app.page.model.PageSerializer
import app.publish.AccedoOnePublishService
import app.serialization.JsonParser
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.LocaleData
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.login.CountryCodeList
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import kotlinx.coroutines.withContext
import service.AccedoControlService

class CmsRepository(
    @JvmField val context: Context,
    dispatcher: CoroutineDispatcher,
    @JvmField val accedoControlService: AccedoControlService,
    @JvmField val accedoOnePublishService: AccedoOnePublishService,
    @JvmField val accedoControlCmsService: CmsService,
    private val localCache: AppConfigRepository,
    private val settingsStore: PreferencesRepository,
    @JvmField val pageToDomainMapper: PageDomainMapper,
    private val navMenuToDomainMapper: PageMappers,
) : CmsRepositoryContract {
    /**
     * Every load below switches to this dispatcher, so callers may invoke them from the main
     * thread.
     */
    private val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * Eagerly starts collecting the cache's flow at construction in its own scope, and
     * SupervisorJob keeps one failed child from cancelling it. Readers see EMPTY until the cache
     * emits.
     */
    @Suppress("UNCHECKED_CAST")
    private val configState: StateFlow<ApplicationConfiguration> = (localCache.configFlow as StateFlow<ApplicationConfiguration>).stateIn(
        CoroutineScope(dispatcher + SupervisorJob()),
        SharingStarted.Eagerly,
        ApplicationConfiguration.EMPTY,
    )

    /** The configuration stored on the device (EMPTY until one was loaded). */
    fun currentConfiguration(): ApplicationConfiguration = configState.value

    /**
     * Loads the application configuration: Accedo Control's metadata names the CMS entries, which
     * are read in the stored locale (the app configuration, localization, navigation and
     * countries), put together and stored, so currentConfiguration() gives it from then on. When
     * the metadata or the app configuration entry can't be had, the stored configuration stays.
     */
    suspend fun getApplicationConfiguration(): ApplicationConfiguration {
        // getOrElse returns from the whole function, so a failed metadata load leaves the stored
        // configuration in place.
        val request = loadNavMenu().getOrElse { return currentConfiguration() }
        // The stored locale wins; with none stored and a device language of "en", the result is
        // Locale("en").
        val locale = Locale(settingsStore.getLocale() ?: Locale.getDefault().language)
        // The safe cast turns any result that isn't an ApplicationConfiguration into an early
        // return of the stored value, instead of an exception.
        val configuration = loadValue(this, request, locale) as? ApplicationConfiguration ?: return currentConfiguration()
        // Each list entry is cast to NavMenu, so an entry of another type throws
        // ClassCastException here.
        val menus = loadList(this, request, locale).map {
            val menu = it as NavMenu
            TopNavigationMenu(
                menu.title,
                menu.icon,
                navMenuToDomainMapper.pageToDomainMapper.mapPage(menu.page),
                menu.hiddenWhenUserAuthenticated,
                menu.requireAuthentication,
            )
        }
        // Sub-navigation is keyed by the metadata's navigationId; a failed Result becomes an empty
        // list below.
        val subRoutes = withContext(dispatcher) { FetchSubNavigationBlock(this@CmsRepository, request.navigationId, locale).invoke() }
        // The value under "countries" is turned back into text and parsed; a missing key gives
        // null and then an empty country list.
        val countries = loadMap(this, request, locale)["countries"]?.let { parseCountryCodeList(it.toString()).list }
        // copy keeps every other field of the loaded configuration and replaces only these four.
        val loaded = configuration.copy(
            localization = loadLocalization(this, request, locale),
            topNavigationRoutes = menus,
            subNavigationRoutes = subRoutes.getOrDefault(emptyList()),
            countryDataList = countries ?: emptyList(),
        )
        // Saved before returning, so configState, which follows localCache.configFlow, can pick up
        // the new value.
        localCache.saveConfiguration(loaded)
        return loaded
    }

    /**
     * The loader object is run as the block of withContext, and its untyped result is cast to
     * Result<IntroAssets>.
     */
    @JvmName("loadAppConfig")
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAppConfig() = withContext(dispatcher, IntroAssetsLoader(this, null) as suspend CoroutineScope.() -> Any?) as Result<IntroAssets>

    @JvmName("loadNavMenu")
    @Suppress("UNCHECKED_CAST")
    suspend fun loadNavMenu() = withContext(dispatcher, MetadataLoader(this, null) as suspend CoroutineScope.() -> Any?) as Result<LocalizationRequest>

    /** Accedo Control's /status: ACTIVE, or MAINTENANCE for anything else (a failed call too). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getApplicationStatus() = withContext(dispatcher, StatusFetcher(this, null) as suspend CoroutineScope.() -> Any?) as ApplicationStatus

    /**
     * The raw array is wrapped in an object under key list: "[...]" becomes "{list:[...]}",
     * matching the shape CountryCodeList is decoded from.
     */
    fun parseCountryCodeList(countriesStringObject: String) = JsonParser.json.decodeFromString(
        CountryCodeList.serializer(),
        "{list:$countriesStringObject}",
    )

    /**
     * Decodes the whole string as one configuration; text that doesn't match the serializer throws
     * instead of returning EMPTY.
     */
    fun parsePageConfig(stringObject: String): ApplicationConfiguration {
        return JsonParser.json.decodeFromString(ApplicationConfiguration.serializer(), stringObject)
    }

    /**
     * Runs LocaleListLoader on the dispatcher and casts its result to Result<List<LocaleData>>.
     */
    @JvmName("loadDefaultConfig")
    @Suppress("UNCHECKED_CAST")
    suspend fun loadDefaultConfig() = withContext(dispatcher, LocaleListLoader(this, null) as suspend CoroutineScope.() -> Any?) as Result<List<LocaleData>>

    /**
     * Like the three fetches below, this builds a block object bound to this repository and
     * invokes it on the dispatcher.
     */
    @JvmName("fetchPage")
    suspend fun fetchPage(pageId: String, locale: Locale) = withContext(dispatcher) {
        FetchPageBlock(this@CmsRepository, pageId, locale).invoke()
    }

    @JvmName("fetchPageConfig")
    suspend fun fetchPageConfig(pageId: String, locale: Locale) = withContext(dispatcher) {
        FetchPageConfigBlock(this@CmsRepository, pageId, locale).invoke()
    }

    @JvmName("fetchNavigation")
    suspend fun fetchNavigation(pageId: String, locale: Locale) = withContext(dispatcher) {
        FetchNavigationBlock(this@CmsRepository, pageId, locale).invoke()
    }

    @JvmName("fetchCountries")
    suspend fun fetchCountries(pageId: String, locale: Locale) = withContext(dispatcher) {
        FetchCountriesBlock(this@CmsRepository, pageId, locale).invoke()
    }

    @JvmName("fetchTheme")
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTheme(pageId: String, locale: Locale) = withContext(dispatcher) {
        // Any failure while loading or decoding is logged and returned as a failed result
        val page: Result<Page2> = try {
            // Requests only the "theme" field of the page, in the given locale.
            val element = accedoControlCmsService.getPage(pageId, arrayOf("theme"), locale)
            Result.success(JsonParser.json.decodeFromJsonElement(PageSerializer.instance as KSerializer<Page2>, element))
        } catch (e: Throwable) {
            // If logging itself throws, that error is returned as the failure in place of the
            // original one.
            try {
                Timber.tag("runCatchingWithLog")
                Timber.d(e, "Error: %s", e.message)
                Result.failure(e)
            } catch (logError: Throwable) {
                Result.failure(logError)
            }
        }
        // mapCatching maps only a success; an exception from the mapper becomes a failure, and an
        // earlier failure passes through unchanged.
        page.mapCatching(pageToDomainMapper::mapPage)
    }
}
