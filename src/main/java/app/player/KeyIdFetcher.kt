/*
 * Downloads a DASH manifest over an instrumented connection and pull-parses it for a
 * ContentProtection element's default_KID attribute. It returns that value, or an empty string.
 */
package app.player

import android.util.Xml
import app.tracking.EventBus
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import org.xmlpull.v1.XmlPullParser

/**
 * Fetches the DRM key ID from the DASH manifest XML.
 */
internal suspend fun keyIdFetcher(fileUrl: String): String {
    return try {
        val url = URL(fileUrl)
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        val xmlString = try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Disconnecting in finally releases the connection even when reading fails.
            connection.disconnect()
        }

        val parser = Xml.newPullParser()
        parser.setInput(xmlString.reader())

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG &&
                parser.name == "ContentProtection"
            ) {
                for (i in 0 until parser.attributeCount) {
                    if (parser.getAttributeName(i) == "default_KID") {
                        // The first ContentProtection tag that carries default_KID wins, and any
                        // later ones are never read.
                        return parser.getAttributeValue(i)
                    }
                }
            }
            eventType = parser.next()
        }
        ""
    } catch (e: Exception) {
        // Network, URL and parse errors are reported to the trackers. They yield the same empty
        // result as a manifest with no key ID.
        EventBus.trackers.trackEvent {
            it.error = e
        }
        ""
    }
}
