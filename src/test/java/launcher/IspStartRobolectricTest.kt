package launcher

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer

/**
 * The start on an ISP's network: the stand-in backend's data lists this machine's addresses under
 * its ISP, so the start's auto-login claims that ISP's package; the user is not eligible, and the
 * claim popup shows over the main screen (and its onboarding) until "Remind me later".
 */
@RunWith(StartRunner::class)
class IspStartRobolectricTest {
    companion object {
        /**
         * A copy of the stand-in backend's data in which this machine connects through its ISP (LocalNet), its user [eligible]
         * or not; an eligible user's package runs for [days] (the backend's month when null).
         */
        @JvmStatic
        fun ispNetworkData(eligible: Boolean = false, days: Int? = null): File {
            val data = File(if (eligible) "target/isp-data-eligible${days ?: ""}" else "target/isp-data")
            data.deleteRecursively()
            BackendServer.defaultDataDir().copyRecursively(data)
            val middleware = File(data, "middleware.json")
            middleware.writeText(middleware.readText().replace("\"addresses\": []", "\"addresses\": [\"127.0.0.1\", \"0:0:0:0:0:0:0:1\"]")
                .let { if (eligible) it.replace("\"eligibleUsers\": []", "\"eligibleUsers\": [{\"username\": \"localnet-user\", \"packageType\": \"1\"${days?.let { ", \"days\": $it" } ?: ""}}]") else it })
            return data
        }

        @JvmStatic
        @BeforeClass
        fun backendOnAnIspNetwork() {
            val server = BackendServer(ispNetworkData()).also { it.start(0) }
            System.setProperty("backend.url", server.baseUrl())
        }
    }

    @Test
    fun theStartsClaimShowsThePopupUntilRemindMeLater() {
        val screens = StartSession.run(null, File("target/screens-test"), clicks = listOf("tap:Remind me later", "onboarding_finish"))

        assertTrue(screens.joinToString { it.texts.toString() }, screens.any { "Remind me later" in it.texts && "Go to the ISP app" in it.texts })
        assertFalse(screens.last().texts.toString(), "Remind me later" in screens.last().texts)
    }
}
