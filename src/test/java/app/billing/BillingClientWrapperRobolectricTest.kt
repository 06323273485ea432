/*
 * Runs BillingClientWrapper under Robolectric with the application context. It checks that, with
 * no store product available, launching a plan's purchase yields no products, a single
 * ITEM_UNAVAILABLE error and no active subscriptions.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import app.subscription.UnknownPaymentError
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.PeriodType
import app1001.common.domain.model.cms.Price
import app1001.common.domain.model.cms.PriceUnit
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingClientWrapperRobolectricTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh wrapper, released afterwards.
     */
    private val wrapper = BillingClientWrapper(RuntimeEnvironment.getApplication())

    @After
    fun release() = wrapper.release()

    @Test
    fun theStandInStoreAnswersUnpaid() {
        // Runs the main looper's queued work so the connection callbacks finish before isReady is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wrapper.billingClient.isReady)
        assertEquals(emptyList<Any>(), wrapper.activeSubscriptions.value)

        // The same PriceUnit fills all three price fields of the plan.
        val unit = PriceUnit(1.0, "$", "month")
        val plan = Option("Ultimate", null, PeriodType.monthly, null, Price(unit, unit, unit), "ultimatePackage", OptionType.subscription)
        wrapper.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).get(), plan)
        // The product query runs on the IO dispatcher, its results come back to the main looper.
        repeat(200) {
            if (wrapper.errorFlow.replayCache.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // No product is published, so no billing flow opens and no purchase is granted.
        assertEquals(emptyList<Any>(), wrapper.productsFlow.value)
        // The replay cache keeps the emitted error, so it can be read after the emission.
        assertEquals(listOf(UnknownPaymentError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)), wrapper.errorFlow.replayCache)
        assertEquals(emptyList<Any>(), wrapper.activeSubscriptions.value)
    }
}
