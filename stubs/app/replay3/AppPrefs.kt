// Stand-in for the Amplitude session-replay SDK's storage (the SDK is not served): its preferences
// (the upload history) and the replay's event batches, one file a batch under the app's files,
// named "replay-<session id>-<sequence>" with one packed event a line. An uploaded batch is sent
// (deleted); cleanup drops the oldest batches past the replay's storage limit.
package app.replay3

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.android.sessionreplay.SessionReplay
import java.io.File

class AppPrefs(
    val replay: SessionReplay,
    context: Context,
    val logger: DelegatingLogger,
) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("amplitude-session-replay", Context.MODE_PRIVATE)
    private val directory = File(context.filesDir, "amplitude-session-replay")

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    @Synchronized
    fun write(batch: String, event: String) {
        directory.mkdirs()
        File(directory, batch).appendText(event + "\n")
    }

    fun size(batch: String): Long = File(directory, batch).length()

    /** The stored batches, oldest first. */
    @Synchronized
    fun batches(): List<String> =
        directory.listFiles().orEmpty().sortedWith(compareBy({ it.lastModified() }, { it.name })).map { it.name }

    @Synchronized
    fun read(batch: String): List<String> = File(directory, batch).readLines().filter { it.isNotEmpty() }

    @Synchronized
    fun sendSession(batch: String) {
        File(directory, batch).delete()
    }

    @Synchronized
    fun cleanup() {
        val files = directory.listFiles().orEmpty().sortedBy { it.lastModified() }.toMutableList()
        var total = files.sumOf { it.length() }
        while (total > replay.storageLimitBytes && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            total -= oldest.length()
            oldest.delete()
            logger.warn("Replay storage over its limit: dropped " + oldest.name)
        }
    }
}
