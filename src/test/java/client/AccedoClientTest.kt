/*
 * Starts a BackendServer on a free port for each use, runs RemoteApiClient calls against its
 * control and CMS paths, and stops every started server after each test through the servers list.
 * The status test copies the default data directory, rewrites its status file and starts a second
 * server on the copy. The CMS test decodes a page element, maps it to a domain Page and reads the
 * available locales.
 */
package client

import app.domainmapping.AssetMappers
import app.domainmapping.PageDomainMapper
import app.domainmapping.UrlMapper
import app.page.model.Page2
import app.page.model.PageSerializer
import app.serialization.JsonParser
import app1001.common.domain.model.cms.Page
import java.io.File
import java.nio.file.Files
import java.util.Locale
import kotlinx.serialization.KSerializer
import model.StatusResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import parser.ResponseParser
import response.ApiResponse
import server.BackendServer

/** The Accedo Control / Accedo One client against the stand-in backend. */
class AccedoClientTest {
    private val servers = mutableListOf<BackendServer>()

    /**
     * Port 0 lets the system choose a free port; each server is recorded so stop can shut it down
     * even after a failed assertion.
     */
    private fun start(dataDir: File = BackendServer.defaultDataDir()): String {
        val server = BackendServer(dataDir).console { }
        server.start(0)
        servers.add(server)
        return server.baseUrl()
    }

    @After
    fun stop() = servers.forEach { it.stop() }

    /** As StatusFetcher asks: the session is opened on first use, then /status is read. */
    private fun status(base: String): StatusResponse {
        // A new client on each call, so every read starts without an open session.
        val client = RemoteApiClient("$base/control", "app-key", "device-1")
        val response: ApiResponse = client.newRequest(client.baseUrl + "/status").execute(client.session, ResponseParser(12))
        return ResponseParser(13).parse(response) as StatusResponse
    }

    @Test
    fun statusIsActiveOrMaintenance() {
        assertEquals(1, status(start()).status)

        val data = Files.createTempDirectory("backend").toFile()
        BackendServer.defaultDataDir().copyRecursively(data)
        // Only status.json differs from the default copy, so the change from 1 to 2 comes from the
        // MAINTENANCE value.
        File(data, "control/status.json").writeText("""{"status": "MAINTENANCE", "maintenanceWindows": []}""")
        assertEquals(2, status(start(data)).status)
        data.deleteRecursively()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aCmsPageLoadsInTheAskedLocaleAndMapsToTheDomainPage() {
        val cms = RemoteApiClient(start() + "/cms", "app-key", "device-1")
        // The Arabic locale is what gives the Arabic title asserted below.
        val element = cms.getPage("profile", emptyArray(), Locale("ar"))
        // PageSerializer.instance is cast to a Page2 serializer, hence the unchecked-cast
        // suppression on the test.
        val dto = JsonParser.json.decodeFromJsonElement(PageSerializer.instance as KSerializer<Page2>, element)
        // The DTO goes through the asset and URL mappers to become the domain Page.
        val page = PageDomainMapper(AssetMappers(UrlMapper())).mapPage(dto)
        assertEquals("profile", page.id)
        assertEquals("الملف الشخصي", page.title)
        assertEquals(Page.Template.PROFILE, page.template)
        // Each menu entry's page is mapped too.
        assertEquals(listOf("Language", "Terms and conditions", "Help"), page.navigationMenus.map { it.title })
        // The second menu entry's page maps to the terms template.
        assertEquals(Page.Template.TERMS_AND_COND, page.navigationMenus[1].page.template)

        // Locales come back in the server's order, en then ar.
        assertEquals(listOf("en", "ar"), cms.getAvailableLocales().map { it.code })
    }
}
