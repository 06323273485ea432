/*
 * Runs one of several one-argument bodies behind a single Function1, chosen by the integer kind
 * fixed at construction. Most kinds fill a serialization descriptor builder with named elements,
 * one sets JSON format flags, four return an application state with a new status, and the rest
 * change an analytics event or client config holder in place, or return a string. The only state
 * is kind, so an instance does the same thing every time it is called. A caller must pass the
 * argument type that its kind casts to. The companion holds one shared instance for each kind
 * handled here.
 */
package app.dispatch

import app1001.common.domain.model.Genre
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import app.page.model.ContainerKind
import app.page.model.PageContainer
import app.page.model.PageItem
import app.page.model.MenuItemSerializer
import app.page.model.NavMenu
import kotlinx.serialization.KSerializer
import app.page.model.Page2
import app.page.model.PageTemplate
import app.navigation2.ApplicationState
import app.tracking.AnalyticsEvent
import java.util.Locale
import kotlin.jvm.internal.Lambda
import network.ClientConfigHolder
import network.CombinedClientConfigurer

/** Several one-argument lambdas merged into one class; [kind] selects the body that [invoke] runs. */
class SwitchLambda(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Each branch casts arg to the type it expects, so passing any other type throws
   * ClassCastException. Kinds without a branch here fall to the else branch and return Unit; the R8-merged library
   * kinds (4, 6, 19, 21, 23-28) stand in SwitchLambdaInternals. Kind 5 is the app's JSON format (the
   * flags JsonContentNegotiationConfig sets) and kind 18 its OkHttp engine block (the timeouts of
   * OkHttpTimeoutConfig after the engine's defaults).
   */
  @Suppress("ComplexMethod", "LongMethod", "UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? = when (kind) {
    // Element indices follow the order of the element calls, so title is index 0 and isLive index
    // 6. A serializer that reads or writes by index depends on this order. Every element here is
    // nullable, and passing false marks none of them as optional.
    0 -> { val b1 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b1.element("title", String.serializer().nullable.descriptor, annotations, false)
      b1.element("template", serializer<ContainerKind?>().descriptor, annotations, false)
      b1.element("isViewAll", Boolean.serializer().nullable.descriptor, annotations, false)
      b1.element("items", ListSerializer(PageItem.serializer().nullable).nullable.descriptor, annotations, false)
      b1.element("query", String.serializer().nullable.descriptor, annotations, false)
      b1.element("recommendationId", String.serializer().nullable.descriptor, annotations, false)
      b1.element("isLive", Boolean.serializer().nullable.descriptor, annotations, false)
    }
    // Four nullable string elements, in the order type, id, title, imageUrl, which sets their
    // indices 0 to 3.
    1 -> { val b2 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b2.element("type", String.serializer().nullable.descriptor, annotations, false)
      b2.element("id", String.serializer().nullable.descriptor, annotations, false)
      b2.element("title", String.serializer().nullable.descriptor, annotations, false)
      b2.element("imageUrl", String.serializer().nullable.descriptor, annotations, false)
    }
    2 -> { val b3 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b3.element("title", String.serializer().nullable.descriptor, annotations, false)
      b3.element("icon", String.serializer().nullable.descriptor, annotations, false)
      // Nullability of page comes from the type argument Page2? itself, not from a .nullable call
      // as in the other elements.
      b3.element("page", serializer<Page2?>().descriptor, annotations, false)
      b3.element("hiddenWhenUserAuthenticated", Boolean.serializer().nullable.descriptor, annotations, false)
      b3.element("requireAuthentication", Boolean.serializer().nullable.descriptor, annotations, false)
    }
    3 -> { val b4 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b4.element("id", String.serializer().nullable.descriptor, annotations, false)
      b4.element("title", String.serializer().nullable.descriptor, annotations, false)
      b4.element("template", serializer<PageTemplate?>().descriptor, annotations, false)
      // Both the list and each entry may be null, and the cast of MenuItemSerializer.INSTANCE is
      // unchecked. If that object does not handle NavMenu, the error shows up only when the
      // serializer is used.
      b4.element("menuItems", ListSerializer((MenuItemSerializer.INSTANCE as KSerializer<NavMenu>).nullable).nullable.descriptor, annotations, false)
      b4.element("containerList", ListSerializer(PageContainer.serializer().nullable).nullable.descriptor, annotations, false)
      // Unlike the other elements in this kind, the map itself is not nullable, though its keys
      // and values are.
      b4.element("colorsMap", MapSerializer(String.serializer().nullable, Int.serializer().nullable).descriptor, annotations, false)
    }
    // These flags mean defaults are written out, unknown keys are skipped, a null or unknown enum
    // value falls back to the property default where one exists, unquoted strings are accepted,
    // and null properties are left out on encode.
    5 -> { val b18 = arg as JsonBuilder
      b18.encodeDefaults = true
      b18.ignoreUnknownKeys = true
      b18.coerceInputValues = true
      b18.isLenient = true
      b18.explicitNulls = false
      Unit
    }
    // Changes the event passed in instead of building a new one. A second call writes the same
    // name again.
    7 -> { val b19 = arg as AnalyticsEvent; b19.name = "language.change"; Unit }
    // Returns a new state with only the status changed (mask: every field kept but bit 1, the
    // status), and the argument is left as it was. Kinds 9 to 11 work the same way with other
    // statuses.
    8 -> { val b5 = arg as ApplicationState; ApplicationState.copy(b5, null, ApplicationStatus.OFFLINE, null, null, null, null, null, false, false, null, null, false, null, false, 0L, null, null, 524285) }
    9 -> { val b6 = arg as ApplicationState; ApplicationState.copy(b6, null, ApplicationStatus.NO_OP, null, null, null, null, null, false, false, null, null, false, null, false, 0L, null, null, 524285) }
    10 -> { val b7 = arg as ApplicationState; ApplicationState.copy(b7, null, ApplicationStatus.VPN_CONNECTED, null, null, null, null, null, false, false, null, null, false, null, false, 0L, null, null, 524285) }
    11 -> { val b8 = arg as ApplicationState; ApplicationState.copy(b8, null, ApplicationStatus.ACTIVE, null, null, null, null, null, false, false, null, null, false, null, false, 0L, null, null, 524285) }
    // Four kinds share this body, so their companion instances behave the same despite their
    // names. Each returns the genre's name and not Unit.
    12, 13, 14, 15 -> { val b11 = arg as Genre; b11.name }
    16 -> { val b13 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      // From here on the elements use non-nullable serializers, unlike kinds 0 to 3.
      b13.element("client_geo", String.serializer().descriptor, annotations, false)
      b13.element("error_code", String.serializer().descriptor, annotations, false)
      b13.element("error_subcode", String.serializer().descriptor, annotations, false)
      b13.element("message", String.serializer().descriptor, annotations, false)
    }
    // Nine elements in index order, ending with customFields, a map from string to string where
    // neither keys nor values may be null.
    17 -> { val b16 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b16.element("id", String.serializer().descriptor, annotations, false)
      b16.element("name", String.serializer().descriptor, annotations, false)
      b16.element("description", String.serializer().descriptor, annotations, false)
      b16.element("longDescription", String.serializer().descriptor, annotations, false)
      b16.element("offlineEnabled", Boolean.serializer().descriptor, annotations, false)
      b16.element("publishedAt", String.serializer().descriptor, annotations, false)
      b16.element("updatedAt", String.serializer().descriptor, annotations, false)
      b16.element("referenceId", String.serializer().descriptor, annotations, false)
      b16.element("customFields", MapSerializer(String.serializer(), String.serializer()).descriptor, annotations, false)
    }
    // The old defaultConfig is read and wrapped before the field is replaced, so the new
    // configurer receives the previous block. Each further call on the same holder wraps the
    // wrapper again. If defaultConfig is not a builder function, the cast throws before any change
    // is made.
    18 -> { val b9 = arg as ClientConfigHolder; b9.defaultConfig = CombinedClientConfigurer(b9.defaultConfig as (okhttp3.OkHttpClient.Builder) -> Unit); Unit }
    // Serial names are used as written, so package_code keeps its underscore while the other names
    // are camel case, and reading a subscription depends on these exact keys.
    20 -> { val b14 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b14.element("code", String.serializer().nullable.descriptor, annotations, false)
      b14.element("endDate", String.serializer().nullable.descriptor, annotations, false)
      b14.element("priceCharged", Double.serializer().nullable.descriptor, annotations, false)
      b14.element("startDate", String.serializer().nullable.descriptor, annotations, false)
      b14.element("currencyCode", String.serializer().nullable.descriptor, annotations, false)
      // type and source get their enum serializers from the type argument, while error uses the
      // companion serializer of ErrorType.
      b14.element("type", serializer<SubscriptionType>().nullable.descriptor, annotations, false)
      b14.element("status", String.serializer().nullable.descriptor, annotations, false)
      b14.element("source", serializer<SubscriptionSource>().nullable.descriptor, annotations, false)
      b14.element("error", ErrorType.serializer().nullable.descriptor, annotations, false)
      b14.element("package_code", Int.serializer().nullable.descriptor, annotations, false)
      b14.element("paymentMethod", String.serializer().nullable.descriptor, annotations, false)
    }
    // Locale.ROOT makes the result the same under any default locale. For example, "india" becomes
    // "India" even where a Turkish locale would produce a dotted capital I. An empty string comes
    // back unchanged, and because uppercase returns a String, "ß..." begins with "SS".
    22 -> { val b20 = arg as String
      b20.replaceFirstChar { it.uppercase(Locale.ROOT) }
    }
    else -> Unit
  }

  /**
   * Each field is one shared instance built once with a fixed kind. Since the instances keep no
   * other state, passing the same one to many callers gives the same behavior each time.
   */
  companion object {
    @JvmField val Subscription_title = SwitchLambda(0)
    @JvmField val MediaItem_empty = SwitchLambda(1)
    @JvmField val menuItemDescriptor = SwitchLambda(2)
    @JvmField val pageDescriptor = SwitchLambda(3)
    @JvmField val jsonConfig = SwitchLambda(5)
    @JvmField val trackLanguageChange = SwitchLambda(7)
    @JvmField val setOffline = SwitchLambda(8)
    @JvmField val setNoOp = SwitchLambda(9)
    @JvmField val setVpnConnected = SwitchLambda(10)
    @JvmField val setActive = SwitchLambda(11)
    @JvmField val Error_serializer = SwitchLambda(12)
    @JvmField val Error_serializer_1 = SwitchLambda(13)
    @JvmField val genreName = SwitchLambda(14)
    @JvmField val TileOptions_serializer = SwitchLambda(15)
    @JvmField val Image_click_action = SwitchLambda(16)
    @JvmField val UserAction_serializer = SwitchLambda(17)
    @JvmField val engineConfig = SwitchLambda(18)
    @JvmField val subscriptionDescriptor = SwitchLambda(20)
    @JvmField val capitalize = SwitchLambda(22)
  }
}
