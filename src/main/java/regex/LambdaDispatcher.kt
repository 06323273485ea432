/*
 * Bundles many small one-argument functions into one class, so that each companion constant is a
 * function value picked by its integer kind. A call to invoke casts the argument to the type that
 * kind expects, then does one of three things: runs a type filter or lookup, fills in a builder
 * the caller supplies, or posts an analytics or tracking change. Builder and tracking branches
 * return Unit. The private defer helper supplies lazily resolved descriptors for the kind 8
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package regex

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.di.TrackErrorAction
import app.navigation.setup.SignInDestination
import app.tracking.AnalyticsEvent
import app.tracking.EventBus
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull

/**
 * Behaviour depends only on kind, and kind is never range-checked: any value outside 0 to 26 falls
 * through to the final branch, which configures a navigation argument.
 */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Shared instances, one per kind. Kinds 13, 15, 18 and 21 reach the same branch, and so do 27,
     * 28 and 29, so constants in each of these groups behave the same whatever their names.
     */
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

    /**
     * Each branch yields the value that is returned. Branches that mutate their argument yield
     * Unit, while kinds 4 and 24 yield null.
     */
    override fun invoke(input: Any?): Any? {
        val result: Any? = when (kind) {
            0 -> {
                input as String
            }
            // The nullable cast lets a null element through, and the safe cast then gives null for
            // any element that is not a CoroutineDispatcher.
            1 -> {
                val element = input as CoroutineContext.Element?
                element as? CoroutineDispatcher
            }
            // Same as kind 1, but it keeps only ExecutorCoroutineDispatcher elements.
            2 -> {
                val element = input as CoroutineContext.Element?
                element as? ExecutorCoroutineDispatcher
            }
            3 -> {
                input
            }
            // Accepts null or a Throwable, ignores it and always returns null.
            4 -> {
                input as Throwable?
                null
            }
            5 -> {
                (input as KClass<*>).serializerOrNull()
            }
            6 -> {
                // serializerOrNull gives null when the class has no serializer, and the let then
                // skips the wrapping so null is returned.
                val serializer = (input as KClass<*>).serializerOrNull()
                // The unchecked cast gives the star-projected serializer the non-null type
                // parameter that nullable needs.
                serializer?.let { (it as KSerializer<Any>).nullable }
            }
            // Only checks the argument type and adds no elements, so the descriptor being built
            // stays without elements.
            7 -> {
                input as ClassSerialDescriptorBuilder
                Unit
            }
            8 -> {
                val serializerBuilder = input as ClassSerialDescriptorBuilder
                // Registers the five elements in this order, each with an empty list and false. The library
                // defers each descriptor through a private helper, and so does this code.
                serializerBuilder.element("JsonPrimitive", defer { JsonPrimitive.serializer().descriptor }, emptyList(), false)
                serializerBuilder.element("JsonNull", defer { JsonNull.serializer().descriptor }, emptyList(), false)
                serializerBuilder.element("JsonLiteral", defer { JsonLiteralSerializer.descriptor }, emptyList(), false)
                serializerBuilder.element("JsonObject", defer { JsonObject.serializer().descriptor }, emptyList(), false)
                serializerBuilder.element("JsonArray", defer { JsonArray.serializer().descriptor }, emptyList(), false)
                Unit
            }
            // Formats one object entry as key:value. For example, key "a" with value JsonPrimitive
            // 1 becomes "a":1.
            9 -> {
                @Suppress("UNCHECKED_CAST") val mapEntry = input as Map.Entry<String, JsonElement>
                val k = mapEntry.key
                val v = mapEntry.value
                val b = StringBuilder()
                // writes the key as a quoted JSON string
                b.printQuoted(k)
                // The value is appended through its toString, which gives its JSON text.
                b.append(':').append(v)
                b.toString()
            }
            10 -> {
                // Kinds 10 and 11 differ only in the second argument passed to TrackErrorAction. A
                // non-Exception input fails the cast before anything is tracked.
                EventBus.trackers.trackEvent(TrackErrorAction(input as Exception, 0))
                Unit
            }
            11 -> {
                EventBus.trackers.trackEvent(TrackErrorAction(input as Exception, 1))
                Unit
            }
            12 -> {
                (input as AnalyticsEvent).name = "tod_sport_access_cancel"
                Unit
            }
            // Makes the popUpTo target itself part of what is popped.
            13, 15, 18, 21 -> {
                (input as PopUpToBuilder).inclusive = true
                Unit
            }
            // Pops back to and including the "main" route, then sets launchSingleTop so the new
            // destination is not stacked on a copy of itself.
            14 -> run {
                val navOptions = input as NavOptionsBuilder
                navOptions.popUpTo("main") { inclusive = true }
                navOptions.launchSingleTop = true
                Unit
            }
            16 -> run {
                val navOptions = input as NavOptionsBuilder
                navOptions.popUpTo("splash") { inclusive = true }
                navOptions.launchSingleTop = true
                Unit
            }
            // Keeps the popUpTo target on the stack but saves the state of the destinations popped
            // above it.
            17 -> run {
                val popUpTo = input as PopUpToBuilder
                popUpTo.inclusive = false
                popUpTo.saveState = true
                Unit
            }
            19 -> run {
                val navOptions = input as NavOptionsBuilder
                // Referencing the object forces its initialization before the route is used.
                SignInDestination
                // The route is passed as the literal template, placeholders included. Only a back
                // stack entry with exactly this route matches.
                navOptions.popUpTo("sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}") {
                    inclusive = true
                }
                Unit
            }
            20 -> {
                (input as AnalyticsEvent).name = "goback-button.click"
                Unit
            }
            // Keeps the target and discards the popped destinations' state.
            22 -> {
                val popUpTo = input as PopUpToBuilder
                popUpTo.inclusive = false
                popUpTo.saveState = false
                Unit
            }
            // Pops the target too, without saving state. The order of the two assignments does not
            // change the result.
            23 -> {
                val popUpTo = input as PopUpToBuilder
                popUpTo.saveState = false
                popUpTo.inclusive = true
                Unit
            }
            // Ignores its argument.
            24 -> {
                null
            }
            25 -> {
                (input as AnalyticsEvent).name = "my_subscriptions"
                Unit
            }
            26 -> {
                // The scope is only type-checked. The branch yields whatever the call returns.
                input as DisposableEffectScope
                app.ui.component.ResetOrientationOnDispose(5)
            }
            else -> run {
                // Reached by kinds 27, 28, 29 and any kind not listed above. It makes the argument
                // a string with an empty default.
                val navArgument = input as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
                Unit
            }
        }
        return result
    }
}

/**
 * Returns a descriptor that forwards every member to the one produced by deferred, so building the
 * outer descriptor does not evaluate the inner ones.
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
private fun defer(deferred: () -> SerialDescriptor): SerialDescriptor = object : SerialDescriptor {
    // The default lazy mode is synchronized, so deferred runs at most once, on first access to any
    // member.
    private val original: SerialDescriptor by lazy(deferred)
    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
