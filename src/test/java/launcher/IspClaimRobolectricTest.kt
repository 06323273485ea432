package launcher

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start on an ISP's network for a user the ISP lists as eligible: the claim popup's "Claim now"
 * opens the plans with the ISP's package, whose subscribe asks a signed-out user to sign in; signed
 * in (the next start), the eligibility checks give the account the ISP's package (stand-in backend),
 * so the claim's continue, which checks it again, reads a paid subscription, welcomes the user to it and
 * tracks the ISP redemption.
 */
@RunWith(StartRunner::class)
class IspClaimRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backendOnAnIspNetworkWithAnEligibleUser() {
            StartSession.startServer(IspStartRobolectricTest.ispNetworkData(eligible = true))
        }
    }

    @Test
    fun anEligibleUsersClaimOpensTheIspPlanWhoseContinueGetsThePackageFromTheBackend() {
        val start = StartSession.run(null, File("target/screens-test"), clicks = listOf(
            "tap:Claim now", "tap:subscription_screen_subscribe", "tap:phone_number_country_code_selector", "tap:country_IQ",
            "type:Enter your phone number=07700000409", "tap:Continue", "type:={otp}", "tap:Verify",
        ))
        val claim = StartSession.run(null, File("target/screens-test"), clicks = listOf("tap:Claim now", "tap:subscription_screen_subscribe"))

        assertTrue(start.joinToString { it.texts.toString() }, start.any { "Claim now" in it.texts })
        assertTrue(claim.joinToString { it.texts.toString() }, "Welcome to Entertainment Premium" in claim.last().texts)
        // The paid subscription's callback (LoginIspUserSuccess) tracks the redemption, whose upload reaches the backend.
        val deadline = System.currentTimeMillis() + 10_000
        while (StartSession.console.none { "isp_successful_redemption" in it } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(StartSession.console.toString(), StartSession.console.any { "isp_successful_redemption" in it })
    }
}
