package launcher

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import tv.app1001.android.R

/**
 * An ISP-paid package about to end: the eligible ISP user signs in, the next start's eligibility check gives the
 * account the ISP's package for two days (the run's data), and the start after that reads it as the active
 * subscription, so the main screen's grace-period check (three days before the end) opens the grace-period sheet,
 * whose renewal opens the ISP's page; once closed, it stays closed.
 */
@RunWith(StartRunner::class)
class GracePeriodStartRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backendWhoseIspPackageRunsTwoDays() {
            StartSession.startServer(IspStartRobolectricTest.ispNetworkData(eligible = true, days = 2))
        }
    }

    @Test
    fun anIspPackageEndingInTwoDaysOpensTheGracePeriodSheetAtTheStart() {
        StartSession.run(null, File("target/screens-test"), clicks = listOf(
            "tap:Claim now", "tap:subscription_screen_subscribe", "tap:phone_number_country_code_selector", "tap:country_IQ",
            "type:Enter your phone number=07700000410", "tap:Continue", "type:={otp}", "tap:Verify",
        ))
        StartSession.run(null, File("target/screens-test"))
        val start = StartSession.run(null, File("target/screens-test"), clicks = listOf("tap:grace_period_renew"))
        val next = StartSession.run(null, File("target/screens-test"))

        val willStart = RuntimeEnvironment.getApplication().getString(R.string.graceCardWillStartTitle)
        assertTrue(start.joinToString { it.texts.toString() }, start.any { willStart in it.texts && "LocalNet" in it.texts })
        // "Go to the ISP app" opens the ISP's renewal page and closes the sheet, whose kept flag leaves it closed at the next start.
        assertTrue(StartSession.opened.toString(), StartSession.opened.any { it.endsWith("/isp/localnet/plans") })
        assertFalse(start.last().texts.toString(), willStart in start.last().texts)
        assertFalse(next.joinToString { it.texts.toString() }, next.any { willStart in it.texts })
    }
}
