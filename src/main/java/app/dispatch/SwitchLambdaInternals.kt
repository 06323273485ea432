/*
 * A single one-argument function class whose kind picks which small body invoke runs, and the
 * companion holds one shared instance for each kind used. Each body first casts the argument to
 * the type that its kind expects, then either acts on it (configuring a plugin builder, installing
 * client interceptors, shutting a plugin down) or returns a value derived from it. Kinds without a
 * branch return Unit.
 */
package app.dispatch

import app1001.common.domain.model.Genre
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.subscription.ErrorType
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionType
import client.ClientScope
import content.ContentEntry
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.viewmodel.CreationExtras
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
import sizing.SizeInput
import app.navigation2.ApplicationState
import app.tracking.AnalyticsEvent
import transform.HandlerScope
import transform.JobDescriptor
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * The R8-merged library bodies of SwitchLambda (ktor client config, Amplitude locators and plugins,
 * kotlinx.serialization and Compose internals) that nothing in the app creates; kept unchanged, left out.
 */
class SwitchLambdaInternals(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * A wrong argument type throws ClassCastException at the branch's cast before any other work
   * runs.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? = when (kind) {
    // The argument is only type-checked. Each call returns a new SavedStateHandlesVM.
    4 -> { arg as CreationExtras; SavedStateHandlesVM() }
    6 -> { arg as Exception; Unit }
    19 -> { val b10 = arg as PluginBuilder; b10.handler = SharedHelpers(); b10.priority = 1; Unit }
    // Returns the argument itself, now typed as a ContentEntry.
    21 -> { arg as ContentEntry }
    23 -> { val b21 = arg as AppLogger
      val r = ArrayList<Any>()
      // OwnerTargetLocator is added only when both class lookups succeed, so the result is
      // [OwnerTargetLocator, ViewLocator] or just [ViewLocator].
      if (ClassLookup.isAvailable("androidx.compose.ui.node.Owner", null) && ClassLookup.isAvailable("com.amplitude.android.internal.locators.ComposeViewTargetLocator", null)) {
        r.add(OwnerTargetLocator(b21))
      }
      r.add(ViewLocator())
      r
    }
    24 -> { val b22 = arg as PipelinePlugin
      (b22 as? EventPlugin)?.shutdown()
      Unit
    }
    25 -> { val b12 = arg as JSONObject
      // Strips NUL characters from the serialized JSON text, so the result is a String, not a
      // JSONObject.
      b12.toString().replace("\u0000", "")
    }
    // Ignores the size input and answers Float.MAX_VALUE.
    26 -> { arg as SizeInput; Float.MAX_VALUE }
    27 -> { val b23 = arg as ClientScope
      b23.requestPipeline.intercept(RequestPhases.interceptPhase, SuspendHandler(22, null))
      // Both response interceptors go on the same phase, so the order of these calls sets the
      // order in which they are added.
      b23.responsePipeline.intercept(ResponsePhases.interceptPhase, JobDescriptor(null))
      b23.responsePipeline.intercept(ResponsePhases.interceptPhase, SuspendHandler(23, null))
      Unit
    }
    28 -> { arg as HandlerScope; Unit }
    else -> Unit
  }

  companion object {
    @JvmField val createState = SwitchLambdaInternals(4)
    @JvmField val ignoreError = SwitchLambdaInternals(6)
    @JvmField val backgroundstartswithupper = SwitchLambdaInternals(19)
    @JvmField val identity = SwitchLambdaInternals(21)
    @JvmField val targetLocators = SwitchLambdaInternals(23)
    @JvmField val shutdownPlugin = SwitchLambdaInternals(24)
    @JvmField val clearRedactionsSkipsInMessage = SwitchLambdaInternals(25)
    @JvmField val maxValue = SwitchLambdaInternals(26)
    @JvmField val installPipelines = SwitchLambdaInternals(27)
    @JvmField val noOpHandler = SwitchLambdaInternals(28)
    /**
     * Kind 29 has no branch, so this instance takes the else path and returns Unit for any
     * argument, with no cast.
     */
    @JvmField val noOp = SwitchLambdaInternals(29)
  }
}
