/*
 * Room type converters that turn the image, genre, stream-details and premium-type columns into
 * JSON text and back, using one shared Json instance. Decoding ignores unknown keys, so stored
 * JSON with extra fields still reads.
 */
package app1001.common.data.local

import androidx.room.TypeConverter
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Stores the list and object columns of the asset tables as JSON text. A premium type that is
 * not JSON (the 'false' that the 9->10 migration gives existing rows) reads back as free.
 */
class LocalAssetConverters {
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromImages(images: List<Image>): String = json.encodeToString(ListSerializer(Image.serializer()), images)

    @TypeConverter
    fun toImages(value: String): List<Image> = json.decodeFromString(ListSerializer(Image.serializer()), value)

    @TypeConverter
    fun fromGenres(genres: List<Genre>): String = json.encodeToString(ListSerializer(Genre.serializer()), genres)

    /**
     * An empty string reads as an empty list and is not parsed.
     */
    @TypeConverter
    fun toGenres(value: String): List<Genre> =
        if (value.isEmpty()) emptyList() else json.decodeFromString(ListSerializer(Genre.serializer()), value)

    /**
     * Null stays null in both directions, matching the nullable mpegStreamDetails column.
     */
    @TypeConverter
    fun fromStreamDetails(details: StreamDetails?): String? =
        details?.let { json.encodeToString(StreamDetails.serializer(), it) }

    @TypeConverter
    fun toStreamDetails(value: String?): StreamDetails? =
        value?.let { json.decodeFromString(StreamDetails.serializer(), it) }

    @TypeConverter
    fun fromPremiumContentType(type: PremiumContentType): String =
        json.encodeToString(PremiumContentType.serializer(), type)

    /**
     * Any decoding failure, not only a non-JSON value, falls back to PremiumContentType.free().
     */
    @TypeConverter
    fun toPremiumContentType(value: String): PremiumContentType =
        runCatching { json.decodeFromString(PremiumContentType.serializer(), value) }
            .getOrElse { PremiumContentType.free() }
}
