package app.serialization

import kotlinx.serialization.json.Json

/**
 * The app's shared Json format: unknown keys are skipped and lenient input (such as unquoted keys)
 * is accepted.
 */
object JsonParser {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
