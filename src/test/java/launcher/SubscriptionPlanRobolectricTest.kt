package launcher

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The user's plan from More > Settings > My subscriptions: its entry opens the plan's details
 * (SubscriptionPlanScreen: the first commit's ScreenLambda details and SubscriptionDetailsScreen), whose Cancel
 * subscription asks to confirm and cancels it at the backend; opened again, the plan shows when it ends instead of
 * its next billing. The voucher entry opens the voucher screen.
 */
@RunWith(StartRunner::class)
class SubscriptionPlanRobolectricTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartSession.startServer()
        }
    }

    /** The test's own call (only a test may grant one): the backend's user for [phone] holds a Google Play plan. */
    private fun subscribe(phone: String) = MainStartRobolectricTest.subscribe(
        phone, """{"subscriptionId": "sub-play", "status": "Active", "source": "PlayStore", "packageCode": 1,
            "period": "Monthly", "paymentMethod": "Google Wallet", "startDate": "2025-01-01T00:00:00Z", "endDate": "2999-01-01T00:00:00Z"}""")

    @Test
    fun thePlansDetailsCancelItAtTheBackend() {
        val subscription = subscribe("+9647700000424")
        val screens = StartSession.run(null, File("target/screens-test"), clicks = listOf(
            "tap:onboarding_finish", "tap:Sign in", "tap:phone_number_country_code_selector", "tap:country_IQ",
            "type:Enter your phone number=07700000424", "tap:Continue", "type:={otp}", "tap:Verify",
            "tap:more", "tap:Settings", "tap:My subscriptions", "tap:Premium", "tap:Cancel subscription", "tap:cancel_subscription_dialog_confirm",
            "tap:subscription_plan_back", "tap:Premium", "tap:subscription_plan_back", "tap:Redeem voucher",
        )).map { it.texts }

        assertTrue("no plan details: $screens", screens.any { it.containsAll(listOf("Entertainment monthly", "Google Play", "Next billing date")) })
        assertTrue("no confirm dialog: $screens", screens.any { "Are you sure you want to cancel your subscription?" in it })
        assertEquals("Final Bill", subscription.get("status").asString)
        assertTrue("the cancelled plan does not show its end: $screens", screens.any { "Subscription ends" in it && "Next billing date" !in it })
        assertTrue("no voucher screen: ${screens.last()}", "Enter voucher code" in screens.last())
    }
}
