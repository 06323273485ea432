package regex

import app.di.TrackErrorAction
import app.locator.ServiceLocator
import app.navigation.setup.SignInRoute
import app.tracking.AnalyticsEvent

/**
 * A single class serves many one-argument functions, and kind picks the body. Each constant fixes
 * one kind. Input of the wrong type throws ClassCastException. Kinds run only for their side
 * effect return Unit.
 */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField val STRING_IDENTITY = LambdaDispatcher(0)
        @JvmField val FIRST_TYPE_FILTER = LambdaDispatcher(1)
        @JvmField val SECOND_TYPE_FILTER = LambdaDispatcher(2)
        @JvmField val PASS_THROUGH = LambdaDispatcher(3)
        @JvmField val NULL_EXCEPTION = LambdaDispatcher(4)
        @JvmField val MAP_NULLABLE_A = LambdaDispatcher(5)
        @JvmField val MAP_NULLABLE_B = LambdaDispatcher(6)
        @JvmField val SERIALIZER_DESCRIPTOR_A = LambdaDispatcher(7)
        @JvmField val SERIALIZER_DESCRIPTOR_B = LambdaDispatcher(8)
        @JvmField val MAP_ENTRY_TO_STRING = LambdaDispatcher(9)
        @JvmField val ERROR_HANDLER_A = LambdaDispatcher(10)
        @JvmField val ERROR_HANDLER_B = LambdaDispatcher(11)
        @JvmField val TRACK_CANCEL = LambdaDispatcher(12)
        @JvmField val POP_UP_TO_SINGLE_TOP = LambdaDispatcher(13)
        @JvmField val NAVIGATE_MAIN = LambdaDispatcher(14)
        @JvmField val POP_UP_TO_INCLUSIVE = LambdaDispatcher(15)
        @JvmField val NAVIGATE_SPLASH = LambdaDispatcher(16)
        @JvmField val POP_UP_TO_NULL = LambdaDispatcher(17)
        @JvmField val POP_UP_TO_CLEAR = LambdaDispatcher(18)
        @JvmField val NAVIGATE_SIGN_IN = LambdaDispatcher(19)
        @JvmField val TRACK_GO_BACK = LambdaDispatcher(20)
        @JvmField val POP_UP_TO_B = LambdaDispatcher(21)
        @JvmField val BOTTOM_BAR_ROUTE = LambdaDispatcher(22)
        @JvmField val POP_UP_TO_C = LambdaDispatcher(23)
        @JvmField val RETURN_NULL = LambdaDispatcher(24)
        @JvmField val TRACK_MY_SUBS = LambdaDispatcher(25)
        @JvmField val DISPOSABLE_EFFECT = LambdaDispatcher(26)
        @JvmField val NAV_ARGUMENT_A = LambdaDispatcher(27)
        @JvmField val NAV_ARGUMENT_B = LambdaDispatcher(28)
        @JvmField val NAV_ARGUMENT_C = LambdaDispatcher(29)
    }

    override fun invoke(input: Any?): Any? {
        val result: Any? = when (kind) {
            0 -> {
                input as String
            }
            1 -> {
                // Returns null, rather than throwing, when the element is null or of another type.
                val element = input as bh.f_2?
                element as? bk.b0_2
            }
            2 -> {
                val element = input as bh.f_2?
                element as? bk.y0_2
            }
            3 -> {
                input
            }
            4 -> {
                // Accepts null or any Throwable and always yields null. Any other input throws.
                input as Throwable?
                null
            }
            5 -> {
                ServiceLocator.findSerializer(input as rh.d_2)
            }
            6 -> {
                // When no serializer is found, the result is null and the wrapping is skipped.
                val serializer = ServiceLocator.findSerializer(input as rh.d_2)
                serializer?.let { mn.b_2.B0(it) }
            }
            7 -> {
                input as nk.a
                Unit
            }
            8 -> {
                val serializerBuilder = input as nk.a
                // Registers the five elements in this order, each with an empty list and false.
                serializerBuilder.a("JsonPrimitive", qk.o_2(ed.f_2.R), emptyList(), false)
                serializerBuilder.a("JsonNull", qk.o_2(ed.f_2.S), emptyList(), false)
                serializerBuilder.a("JsonLiteral", qk.o_2(ed.f_2.T), emptyList(), false)
                serializerBuilder.a("JsonObject", qk.o_2(ed.f_2.U), emptyList(), false)
                serializerBuilder.a("JsonArray", qk.o_2(ed.f_2.V), emptyList(), false)
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST") val mapEntry = input as Map.Entry<String, qk.l_2>
                val k = mapEntry.key
                val v = mapEntry.value
                val b = StringBuilder()
                // writes the key as a quoted JSON string
                rk.h0_2.a(k, b)
                b.append(':').append(v)
                b.toString()
            }
            10 -> {
                // Kinds 10 and 11 differ only in the second argument, 0 or 1. The input must be an
                // Exception; a plain Throwable throws.
                ServiceLocator.eventBus().trackEvent(TrackErrorAction(input as Exception, 0))
                Unit
            }
            11 -> {
                ServiceLocator.eventBus().trackEvent(TrackErrorAction(input as Exception, 1))
                Unit
            }
            12 -> {
                (input as AnalyticsEvent).eventName = "tod_sport_access_cancel"
                Unit
            }
            // These four kinds share one body, so their constants behave the same.
            13, 15, 18, 21 -> {
                (input as l5.a1_2).a = true
                Unit
            }
            14 -> run {
                val navOptions = input as l5.m0_2
                // Kinds 14 and 16 differ only in the route name passed here.
                navOptions.a("main") { a = true }
                navOptions.b = true
                Unit
            }
            16 -> run {
                val navOptions = input as l5.m0_2
                navOptions.a("splash") { a = true }
                navOptions.b = true
                Unit
            }
            17 -> run {
                val popUpTo = input as l5.a1_2
                popUpTo.a = false
                popUpTo.b = true
                Unit
            }
            19 -> run {
                val navOptions = input as l5.m0_2
                SignInRoute
                navOptions.a("sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}") {
                    a = true
                }
                Unit
            }
            20 -> {
                (input as AnalyticsEvent).eventName = "goback-button.click"
                Unit
            }
            22 -> {
                val popUpTo = input as l5.a1_2
                popUpTo.a = false
                popUpTo.b = false
                Unit
            }
            23 -> {
                val popUpTo = input as l5.a1_2
                popUpTo.b = false
                popUpTo.a = true
                Unit
            }
            24 -> {
                null
            }
            25 -> {
                (input as AnalyticsEvent).eventName = "my_subscriptions"
                Unit
            }
            26 -> {
                input as w0.n0_2
                // The input is only type-checked; the result does not depend on it.
                app.ui.component.ResetOrientationOnDispose(5)
            }
            else -> run {
                val navArgument = input as l5.h_2
                navArgument.b(l5.t0_2.j)
                navArgument.a("")
                Unit
            }
        }
        return result
    }
}
