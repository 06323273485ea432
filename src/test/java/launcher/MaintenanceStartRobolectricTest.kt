package launcher

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer

/**
 * The start while Accedo Control reports maintenance: the main screen shows the status, with a
 * retry, over its destinations.
 */
@RunWith(StartRunner::class)
class MaintenanceStartRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backendInMaintenance() {
            // The backend answers from a copy of its default data, so the status edit leaves the
            // default data as it was; deleting first drops what an earlier run left there.
            val data = File("target/maintenance-data")
            data.deleteRecursively()
            BackendServer.defaultDataDir().copyRecursively(data)
            val status = File(data, "control/status.json")
            status.writeText(status.readText().replace("\"status\": \"ACTIVE\"", "\"status\": \"MAINTENANCE\""))
            val server = BackendServer(data).also { it.start(0) }
            System.setProperty("backend.url", server.baseUrl())
        }
    }

    @Test
    fun maintenanceCoversTheMainScreen() {
        val screens = StartSession.run(null, File("target/screens-test"))

        // The last screen holds the texts of the frame the start settled on.
        val main = screens.last().texts
        assertTrue("main screen texts $main lack the maintenance status", main.contains("MAINTENANCE"))
    }
}
