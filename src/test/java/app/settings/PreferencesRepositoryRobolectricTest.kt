/*
 * Opens a PreferencesRepository over a Preferences DataStore on the app_prefs file and writes a
 * locale, a subscription type and an ISP flag. It then opens a second store on the same file and
 * reads the values back through both getters and flows. Each store lives in its own IO scope,
 * which withRepository cancels and joins before returning, so at most one store holds the file at
 * any time.
 */
package app.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app_prefs data store, in the app's files dir: what PreferencesRepository writes is read back after a restart. */
@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryRobolectricTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the block against a fresh store and returns its result; the scope is torn down in
     * finally, so a block that throws still releases the file.
     */
    private fun <T> withRepository(block: suspend (PreferencesRepository) -> T): T {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("app_prefs") }
        try {
            return runBlocking { block(PreferencesRepository(store)) }
        } finally {
            // the file is free for the next store only once this one's scope has finished
            runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        }
    }

    @Test
    fun valuesSurviveANewDataStoreOnTheSameFile() {
        // Nothing has been saved yet, so this reads the Free default.
        assertEquals(PackageType.Free, withRepository { it.currentPackageType() })
        withRepository {
            it.setLocale("ar")
            it.saveSubscriptionType(PackageType.Sport)
            it.setHasIspSubscription(true)
        }
        withRepository {
            assertEquals("ar", it.getLocale())
            assertEquals(PackageType.Sport, it.getSubscriptionType())
            assertEquals(PackageType.Sport, it.packageTypeFlow.first())
            assertTrue(it.ispFlow.first())
        }
        assertTrue(context.filesDir.resolve("datastore/app_prefs.preferences_pb").isFile)
    }
}
