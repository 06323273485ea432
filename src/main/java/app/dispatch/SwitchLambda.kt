package app.dispatch

import app1001.common.domain.model.Genre
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionType
import client.ClientScope
import content.ContentEntry
import creation.CreationArgs
import handlers.SuspendHandler
import app.support.SharedHelpers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializer
import locators.OwnerTargetLocator
import locators.ViewLocator
import log.AppLogger
import network.ClientConfigHolder
import network.CombinedClientConfigurer
import org.json.JSONObject
import page.ContainerItem
import page.ContentItem
import page.ContentTemplate
import app.page.model.NavMenu
import app.page.model.Page2
import app.page.model.PageTemplate
import plugin.PluginBuilder
import plugins.EventPlugin
import plugins.PipelinePlugin
import reflect.ClassLookup
import request.RequestPhases
import response.ResponsePhases
import select.StateFlowFactory
import sizing.SizeInput
import app.navigation2.ApplicationState
import app.tracking.AnalyticsEvent
import transform.HandlerScope
import transform.JobDescriptor
import java.util.Locale
import kotlin.jvm.internal.Lambda

/** Several one-argument lambdas merged into one class; [kind] selects the body that [invoke] runs. */
class SwitchLambda(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Each branch casts arg to the type it expects, so passing any other type throws
   * ClassCastException. Kinds outside 0 to 28, such as 29, fall to the else branch and return
   * Unit.
   */
  @Suppress("ComplexMethod", "LongMethod", "UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? = when (kind) {
    // Element order fixes each property's index in the descriptor, so reordering these calls
    // changes the indices the serializer relies on. All entries here pass false for isOptional.
    0 -> { val b1 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b1.element("title", String.serializer().nullable.descriptor, annotations, false)
      b1.element("template", serializer<ContentTemplate?>().descriptor, annotations, false)
      b1.element("isViewAll", Boolean.serializer().nullable.descriptor, annotations, false)
      b1.element("items", ListSerializer(ContentItem.serializer().nullable).nullable.descriptor, annotations, false)
      b1.element("query", String.serializer().nullable.descriptor, annotations, false)
      b1.element("recommendationId", String.serializer().nullable.descriptor, annotations, false)
      b1.element("isLive", Boolean.serializer().nullable.descriptor, annotations, false)
    }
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
      b3.element("page", serializer<Page2?>().descriptor, annotations, false)
      b3.element("hiddenWhenUserAuthenticated", Boolean.serializer().nullable.descriptor, annotations, false)
      b3.element("requireAuthentication", Boolean.serializer().nullable.descriptor, annotations, false)
    }
    3 -> { val b4 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b4.element("id", String.serializer().nullable.descriptor, annotations, false)
      b4.element("title", String.serializer().nullable.descriptor, annotations, false)
      b4.element("template", serializer<PageTemplate?>().descriptor, annotations, false)
      b4.element("menuItems", ListSerializer(NavMenu.serializer().nullable).nullable.descriptor, annotations, false)
      b4.element("containerList", ListSerializer(ContainerItem.serializer().nullable).nullable.descriptor, annotations, false)
      b4.element("colorsMap", MapSerializer(String.serializer().nullable, Int.serializer().nullable).descriptor, annotations, false)
    }
    // The argument is only type-checked. Each call returns the result of a new create() call.
    4 -> { arg as CreationArgs; StateFlowFactory.create() }
    5 -> { val b18 = arg as qk.g_2
      b18.a = true
      b18.c = true
      b18.h = true
      b18.d = true
      b18.b = false
      Unit
    }
    // The exception is type-checked and then dropped, so nothing is rethrown.
    6 -> { arg as Exception; Unit }
    7 -> { val b19 = arg as AnalyticsEvent; b19.name = "language.change"; Unit }
    // Returns a new state with only the status changed, and the argument is left as it was. Kinds
    // 9 to 11 work the same way with other statuses.
    8 -> { val b5 = arg as ApplicationState; b5.copy(applicationStatus = ApplicationStatus.OFFLINE) }
    9 -> { val b6 = arg as ApplicationState; b6.copy(applicationStatus = ApplicationStatus.NO_OP) }
    10 -> { val b7 = arg as ApplicationState; b7.copy(applicationStatus = ApplicationStatus.VPN_CONNECTED) }
    11 -> { val b8 = arg as ApplicationState; b8.copy(applicationStatus = ApplicationStatus.ACTIVE) }
    // Kinds 12 through 15 share one body and all return the genre's name.
    12, 13, 14, 15 -> { val b11 = arg as Genre; b11.name }
    // Unlike kinds 0 to 3 and 20, these elements use non-nullable serializers.
    16 -> { val b13 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b13.element("client_geo", String.serializer().descriptor, annotations, false)
      b13.element("error_code", String.serializer().descriptor, annotations, false)
      b13.element("error_subcode", String.serializer().descriptor, annotations, false)
      b13.element("message", String.serializer().descriptor, annotations, false)
    }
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
    // The new default wraps the current one, so it must be read before being overwritten. Running
    // this twice on the same holder wraps the config twice.
    18 -> { val b9 = arg as ClientConfigHolder; b9.defaultConfig = CombinedClientConfigurer(b9.defaultConfig as Function1<Any?, Unit>); Unit }
    // Each call installs a new SharedHelpers handler and sets priority to 1.
    19 -> { val b10 = arg as PluginBuilder; b10.handler = SharedHelpers(); b10.priority = 1; Unit }
    20 -> { val b14 = arg as ClassSerialDescriptorBuilder
      val annotations = emptyList<Annotation>()
      b14.element("code", String.serializer().nullable.descriptor, annotations, false)
      b14.element("endDate", String.serializer().nullable.descriptor, annotations, false)
      b14.element("priceCharged", Double.serializer().nullable.descriptor, annotations, false)
      b14.element("startDate", String.serializer().nullable.descriptor, annotations, false)
      b14.element("currencyCode", String.serializer().nullable.descriptor, annotations, false)
      b14.element("type", serializer<SubscriptionType>().nullable.descriptor, annotations, false)
      b14.element("status", String.serializer().nullable.descriptor, annotations, false)
      b14.element("source", serializer<SubscriptionSource>().nullable.descriptor, annotations, false)
      b14.element("error", ErrorType.serializer().nullable.descriptor, annotations, false)
      b14.element("package_code", Int.serializer().nullable.descriptor, annotations, false)
      b14.element("paymentMethod", String.serializer().nullable.descriptor, annotations, false)
    }
    21 -> { arg as ContentEntry }
    22 -> { val b20 = arg as String
      // Locale.ROOT keeps the result independent of the device locale. An empty string is returned
      // as is, and so is a string whose first character has no uppercase form.
      b20.replaceFirstChar { it.uppercase(Locale.ROOT) }
    }
    23 -> { val b21 = arg as AppLogger
      val r = ArrayList<Any>()
      // The owner-based locator is added only when both classes can be found at runtime. When it
      // is added, it comes before ViewLocator in the list, so a caller that walks the list in
      // order tries it first.
      if (ClassLookup.isAvailable("androidx.compose.ui.node.Owner", null) && ClassLookup.isAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)) {
        r.add(OwnerTargetLocator(b21))
      }
      // ViewLocator is always present, so the returned list is never empty.
      r.add(ViewLocator())
      r
    }
    24 -> { val b22 = arg as PipelinePlugin
      (b22 as? EventPlugin)?.shutdown()
      Unit
    }
    25 -> { val b12 = arg as JSONObject
      b12.toString().replace("\u0000", "")
    }
    // Returns Float.MAX_VALUE whatever the input is.
    26 -> { arg as SizeInput; Float.MAX_VALUE }
    27 -> { val b23 = arg as ClientScope
      // The two response interceptors share one phase, and JobDescriptor is registered before
      // SuspendHandler(23), so keep this order.
      b23.requestPipeline.intercept(RequestPhases.interceptPhase, SuspendHandler(22, null))
      b23.responsePipeline.intercept(ResponsePhases.interceptPhase, JobDescriptor(null))
      b23.responsePipeline.intercept(ResponsePhases.interceptPhase, SuspendHandler(23, null))
      Unit
    }
    28 -> { arg as HandlerScope; Unit }
    else -> Unit
  }

  /**
   * Each constant's number must match its branch in invoke; renumbering a branch changes what the
   * constant does.
   */
  companion object {
    @JvmField val Subscription_title = SwitchLambda(0)
    @JvmField val MediaItem_empty = SwitchLambda(1)
    @JvmField val menuItemDescriptor = SwitchLambda(2)
    @JvmField val pageDescriptor = SwitchLambda(3)
    @JvmField val createState = SwitchLambda(4)
    @JvmField val jsonConfig = SwitchLambda(5)
    @JvmField val ignoreError = SwitchLambda(6)
    @JvmField val trackLanguageChange = SwitchLambda(7)
    @JvmField val setOffline = SwitchLambda(8)
    @JvmField val setNoOp = SwitchLambda(9)
    @JvmField val setVpnConnected = SwitchLambda(10)
    @JvmField val sharedEpgIds = SwitchLambda(11)
    @JvmField val Error_serializer = SwitchLambda(12)
    @JvmField val Error_serializer_1 = SwitchLambda(13)
    @JvmField val genreName = SwitchLambda(14)
    @JvmField val TileOptions_serializer = SwitchLambda(15)
    @JvmField val Image_click_action = SwitchLambda(16)
    @JvmField val UserAction_serializer = SwitchLambda(17)
    @JvmField val engineConfig = SwitchLambda(18)
    @JvmField val backgroundstartswithupper = SwitchLambda(19)
    @JvmField val subscriptionDescriptor = SwitchLambda(20)
    @JvmField val identity = SwitchLambda(21)
    @JvmField val capitalize = SwitchLambda(22)
    @JvmField val targetLocators = SwitchLambda(23)
    @JvmField val shutdownPlugin = SwitchLambda(24)
    @JvmField val clearRedactionsSkipsInMessage = SwitchLambda(25)
    @JvmField val maxValue = SwitchLambda(26)
    @JvmField val installPipelines = SwitchLambda(27)
    @JvmField val noOpHandler = SwitchLambda(28)
    @JvmField val noOp = SwitchLambda(29)
  }
}
