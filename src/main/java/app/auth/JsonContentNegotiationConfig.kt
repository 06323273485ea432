package app.auth

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/**
 * Configures the JSON format: encodes defaults, ignores unknown keys,
 * coerces input values, is lenient and leaves out explicit nulls.
 * Uses [module] as serializers module when one is given.
 */
internal class JsonContentNegotiationConfig(
    private val module: SerializersModule?,
) : (JsonBuilder) -> Unit {

    override operator fun invoke(json: JsonBuilder) {
        json.encodeDefaults = true
        json.ignoreUnknownKeys = true
        // A null for a non-nullable property or an unknown enum value decodes to the property's
        // default.
        json.coerceInputValues = true
        json.isLenient = true
        // Null properties are left out on encoding, and a missing nullable field decodes as null.
        json.explicitNulls = false

        // Without a module, the builder's default serializers module stays in place.
        if (module != null) {
            json.serializersModule = module
        }
    }
}

/**
 * Registers a JSON converter built with [JsonContentNegotiationConfig]
 * into the [ContentNegotiationConfig].
 */
class JsonConverterInstaller(
    private val module: SerializersModule?,
) : (ContentNegotiationConfig) -> Unit {

    override operator fun invoke(converters: ContentNegotiationConfig) {
        // Each call builds a new Json instance.
        val format = Json(builderAction = JsonContentNegotiationConfig(module))
        converters.json(format)
    }
}
