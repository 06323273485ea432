package launcher

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start of an eligible ISP user while the configuration's minimum Android version (99.0.0) is above the app's
 * (the manifest's versionName): the update is required, so the ISP claim popup stays hidden.
 */
@RunWith(StartRunner::class)
class ForceUpdateStartRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backendRequiringANewerApp() {
            val data = File("target/isp-data-update").apply { deleteRecursively(); IspStartRobolectricTest.ispNetworkData(eligible = true).copyRecursively(this) }
            File(data, "cms/entries.json").apply { writeText(readText().replace("\"minRequiredVersionAndroid\": \"2.0.0\"", "\"minRequiredVersionAndroid\": \"99.0.0\"")) }
            StartSession.startServer(data)
        }
    }

    @Test
    fun anUpdateRequiredByTheConfigurationKeepsTheClaimPopupHidden() {
        val screens = StartSession.run(null, File("target/screens-test"))

        assertTrue(screens.last().texts.toString(), "Home" in screens.last().texts)
        assertFalse(screens.joinToString { it.texts.toString() }, screens.any { "Claim now" in it.texts })
    }
}
