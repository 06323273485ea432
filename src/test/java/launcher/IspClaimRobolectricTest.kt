package launcher

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start on an ISP's network for a user the ISP lists as eligible: the claim popup's "Claim now"
 * opens the plans with the ISP's package, whose subscribe asks a signed-out user to sign in; signed
 * in, the claim's activation reaches the stand-in backend, which grants nothing, so the plans show the
 * invalid-subscription status.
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
    fun anEligibleUsersClaimOpensTheIspPlanWhoseActivationTheBackendAnswers() {
        val start = StartSession.run(null, File("target/screens-test"), clicks = listOf(
            "tap:Claim now", "tap:subscription_screen_subscribe", "tap:phone_number_country_code_selector", "tap:country_IQ",
            "type:Enter your phone number=07700000409", "tap:Continue", "type:={otp}", "tap:Verify",
        ))
        val claim = StartSession.run(null, File("target/screens-test"), clicks = listOf("tap:Claim now", "tap:subscription_screen_subscribe"))

        assertTrue(start.joinToString { it.texts.toString() }, start.any { "Claim now" in it.texts })
        assertTrue(claim.joinToString { it.texts.toString() }, "Subscription failed" in claim.last().texts)
    }
}
