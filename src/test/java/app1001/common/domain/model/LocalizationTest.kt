/*
 * Round-trips Localization through the app's JsonParser: layoutDirection is parsed regardless of
 * case ("RTL" gives Directionality.RTL) and written lowercase, with Localization.EMPTY encoding as
 * ltr with empty strings.
 */
package app1001.common.domain.model

import app.serialization.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizationTest {
    @Test
    fun layoutDirectionIsReadInAnyCaseAndWrittenLowercase() {
        val rtl = JsonParser.json.decodeFromString(Localization.serializer(), """{"layoutDirection":"RTL","strings":{"ok":"OK"}}""")
        assertEquals(Directionality.RTL, rtl.layoutDirection)
        assertEquals(mapOf("ok" to "OK"), rtl.strings)
        assertEquals(
            """{"layoutDirection":"ltr","strings":{}}""",
            JsonParser.json.encodeToString(Localization.serializer(), Localization.EMPTY),
        )
    }
}
