/*
 * Checks JSON decoding of JumpRecommendations and JumpSearchResults: absent fields take their
 * declared defaults, and the parser is set to skip keys the classes don't declare.
 */
package jump.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JumpResultsTest {
    /**
     * With ignoreUnknownKeys, an undeclared key is skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun resultItemsDecodeAndAbsentFieldsTakeTheirDefaults() {
        val recommendations = json.decodeFromString(
            JumpRecommendations.Companion.serializer(),
            """{"result":[{"id":"m1","contentType":"movie","externalType":"Movie","posterPath":"p.jpg"}]}""",
        ) as JumpRecommendations
        // The input has no statusCode, so 200 is the declared default.
        assertEquals(200, recommendations.statusCode)
        // single() fails unless exactly one item decoded; the cast checks its type.
        val item = recommendations.result.single() as ContentItem
        assertEquals("m1", item.id)
        assertEquals("p.jpg", item.posterPath)

        val empty = json.decodeFromString(JumpSearchResults.Companion.serializer(), """{"statusCode":404}""") as JumpSearchResults
        assertEquals(404, empty.statusCode)
        // result is absent from this input, so its default is an empty list.
        assertTrue(empty.result.isEmpty())
        // Defaults are left out when encoding.
        assertEquals("{}", json.encodeToString(JumpSearchResults.Companion.serializer(), JumpSearchResults(0, null, 0)))
    }
}
