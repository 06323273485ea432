/*
 * Opens a DataStore over a given file with ControlConfigSerializer and a corruption handler that
 * swaps in a configuration whose starting page is replaced, runs one block against it, then
 * cancels and joins the store's scope. A configuration saved by one store and read by a second
 * over the same file survives as file content, and unreadable content is replaced rather than
 * thrown.
 */
package app.control

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app1001.common.domain.model.cms.ApplicationConfiguration
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The control_config DataStore keeps the configuration as JSON through ControlConfigSerializer. */
class ControlConfigSerializerTest {
    /**
     * Each call gets its own scope and store; the block's result is returned only after the
     * finally step has cancelled and joined that scope.
     */
    private fun <T> withStore(file: File, block: suspend (androidx.datastore.core.DataStore<ApplicationConfiguration>) -> T): T {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            @Suppress("UNCHECKED_CAST")
            val store = DataStoreFactory.create(
                serializer = ControlConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>,
                corruptionHandler = ReplaceFileCorruptionHandler { ApplicationConfiguration(startingPageId = "replaced") },
                scope = scope,
                produceFile = { file },
            )
            return runBlocking { block(store) }
        } finally {
            // the file is free for the next store only once this one's scope has finished
            runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        }
    }

    @Test
    fun storedConfigurationIsReadBackByANewStore() {
        val file = File(Files.createTempDirectory("control").toFile(), "control_config")
        // The palette map shows that nested values also come back equal.
        val saved = ApplicationConfiguration(startingPageId = "home", brightcoveAccountId = "42", colorPalette = mapOf("primary" to 7))
        withStore(file) { store -> store.updateData { saved } }
        assertEquals(saved, withStore(file) { store -> store.data.first() })
    }

    @Test
    fun unreadableFileIsACorruptionTheStoreReplaces() {
        val file = File(Files.createTempDirectory("control").toFile(), "control_config")
        // Half-written JSON makes the serializer's read fail, which the store treats as
        // corruption, so data yields the handler's value.
        file.writeText("{not json")
        assertEquals("replaced", withStore(file) { store -> store.data.first() }.startingPageId)
    }
}
