/*
 * Checks the subscription rules between content and packages. canPlay works in either operand
 * order, and free content plays even on the Free package. requiredPackage is checked on pairs:
 * code 1 with Sport needs Ultimate, and code 2 with Free needs Sport. Code-to-package mapping, the
 * partner flags on PremiumContentType and a JSON round-trip of each PackageType are checked too.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionRulesRobolectricTest {
    private fun content(code: Int) = PremiumContentType.valueFor(code, false, false, false)

    @Test
    fun contentPlaysWhenThePackagesShareABitAndFreeContentAlways() {
        assertTrue(content(1) canPlay PackageType.Entertainment)
        assertTrue(content(1) canPlay PackageType.Ultimate)
        assertTrue(PackageType.Ultimate canPlay content(2))
        assertFalse(content(2) canPlay PackageType.Entertainment)
        // The Free package cannot play code 1 content; only free content plays on it, as the next
        // lines show.
        assertFalse(content(1) canPlay PackageType.Free)
        assertTrue(PremiumContentType.free() canPlay PackageType.Free)
        assertTrue(PackageType.Sport canPlay PremiumContentType.Free())
    }

    @Test
    fun requiredPackageIsTheUnionOfBothCodes() {
        assertEquals(PackageType.Ultimate, content(1) requiredPackage PackageType.Sport)
        assertEquals(PackageType.Sport, content(2) requiredPackage PackageType.Free)
        assertEquals(PackageType.Free, PremiumContentType.free() requiredPackage PackageType.Free)
    }

    @Test
    fun codesMapToPackagesAndPartnerFlagsToTheContentType() {
        assertEquals(PackageType.Free, PackageType.valueFor(7))
        // Code 0 with no partner flags equals the Free content type.
        assertEquals(PremiumContentType.Free(), content(0))
        assertTrue(content(0).isFree())
        // The first flag gives isOsn, and the last flag gives isTod regardless of the code.
        val osn = PremiumContentType.valueFor(0, true, false, false)
        assertTrue(osn.isOsn())
        assertFalse(osn.isTod())
        assertTrue(PremiumContentType.valueFor(2, false, false, true).isTod())
    }

    @Test
    fun packageTypeSurvivesTheJsonItIsStoredAs() {
        for (type in listOf(PackageType.Free, PackageType.Entertainment, PackageType.Sport, PackageType.Ultimate)) {
            // Each package is encoded and decoded through the PackageType serializer and must come
            // back equal.
            assertEquals(type, Json.decodeFromString<PackageType>(Json.encodeToString<PackageType>(type)))
        }
    }
}
