/*
 * Builds a CmsContentUseCase over a real CmsRepository that talks to a BackendServer on a free
 * port, with a control client, one CMS client passed for both CMS parameters, a DataStore-backed
 * AppConfigRepository and the preferences DataStore. One test stores the ar locale, loads the
 * configuration, checks the mapped pages, strings, direction, countries and plans, then waits for
 * the stored copy to become the current configuration; the other serves a changed status file and
 * expects MAINTENANCE. Every server a test starts is kept in a list and stopped afterwards,
 * together with the scope.
 */
package app.cms.repository

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.content.CmsContentUseCase
import app.control.ControlConfigSerializer
import app.domainmapping.AssetMappers
import app.domainmapping.PageDomainMapper
import app.domainmapping.PageMappers
import app.domainmapping.UrlMapper
import app.settings.AppConfigRepository
import app.settings.PreferencesRepository
import app1001.common.domain.model.Directionality
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import client.RemoteApiClient
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** CmsRepository against the stand-in backend: the configuration put together from the CMS entries, and /status. */
@RunWith(RobolectricTestRunner::class)
class CmsRepositoryRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val servers = mutableListOf<BackendServer>()
    /**
     * Both DataStores run on this scope, which stop() cancels after each test.
     */
    private val preferences = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") })

    @After
    fun stop() {
        servers.forEach { it.stop() }
        scope.cancel()
    }

    /**
     * Each call starts its own server with an empty console handler, so a test can point the
     * repository at a copied data directory instead of the default one.
     */
    private fun useCase(dataDir: File = BackendServer.defaultDataDir()): CmsContentUseCase {
        val server = BackendServer(dataDir).console { }
        server.start(0)
        servers.add(server)
        // The serializer object is cast to the configuration type the store needs; the cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val configStore = DataStoreFactory.create(
            serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
            scope = scope,
            produceFile = { File(context.filesDir, "control_config") },
        )
        // The control and CMS clients differ only by path prefix on the same server; the same cms
        // client fills both CMS parameters of the repository.
        val control = RemoteApiClient(server.baseUrl() + "/control", "app-key", "device-1")
        val cms = RemoteApiClient(server.baseUrl() + "/cms", "app-key", "device-1")
        val pageMapper = PageDomainMapper(AssetMappers(UrlMapper()))
        return CmsContentUseCase(
            CmsRepository(
                context, Dispatchers.IO, control, cms, cms, AppConfigRepository(Dispatchers.IO, configStore), preferences,
                pageMapper, PageMappers(pageMapper),
            )
        )
    }

    @Test
    fun theConfigurationIsLoadedInTheStoredLocaleAndKeptAsTheCurrentOne(): Unit = runBlocking {
        val cms = useCase()
        // Before any load the current configuration is the EMPTY value.
        assertEquals(ApplicationConfiguration.EMPTY, cms.currentConfiguration())
        // The locale is stored before the load, so titles and strings come back in ar and the
        // layout direction is right to left.
        preferences.setLocale("ar")
        val config = cms.getApplicationConfiguration()
        assertEquals("home", config.startingPageId)
        assertEquals(60, config.resendOTPTimer)
        assertEquals(Page.Template.MODULAR, config.topNavigationRoutes.first().page.template)
        assertEquals("الرئيسية", config.topNavigationRoutes.first().title)
        assertEquals(Page.Template.MOVIE_DETAIL, config.subNavigationRoutes.first { it.route == "movie" }.page.template)
        assertEquals(Directionality.RTL, config.localization.layoutDirection)
        assertEquals("إعادة المحاولة", config.localization.strings["app_init_error_screen_retry"])
        assertEquals("964", config.countryDataList.first { it.alphaCode == "IQ" }.phoneCode)
        // The plans screen lists the plans of the configuration's subscription options.
        val plans = config.androidSubscriptionPlansScreenV2.subscriptionOptions!!.options
        assertEquals(listOf("ent_monthly", "ultimate_yearly", "voucher"), plans.map { it.packageReferenceCode })
        assertEquals(4000.0, plans.first().price.IQ.amount)
        // The stored copy becomes the current configuration.
        repeat(50) { if (cms.config != config) Thread.sleep(20) }
        assertEquals(config, cms.config)
        assertEquals(ApplicationStatus.ACTIVE, cms.getApplicationStatus())
    }

    @Test
    fun aMaintenanceStatusIsReportedAsMaintenance(): Unit = runBlocking {
        val data = Files.createTempDirectory("backend").toFile()
        // The default data is copied so the status file can be overwritten without changing the
        // directory other tests read.
        BackendServer.defaultDataDir().copyRecursively(data)
        // Only the status file changes; every other endpoint is served from the copy as before.
        File(data, "control/status.json").writeText("""{"status": "MAINTENANCE", "maintenanceWindows": []}""")
        assertEquals(ApplicationStatus.MAINTENANCE, useCase(data).getApplicationStatus())
        data.deleteRecursively()
    }
}
