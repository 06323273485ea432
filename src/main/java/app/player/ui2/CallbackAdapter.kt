/*
 * Routes one untyped argument to the wrapped block, choosing the cast and any change to the
 * argument by kind. Asset kinds go through handleAsset, which also posts an AnalyticsTrackLambda
 * event. Provider-metadata kinds go through handleMetadata, which wraps the metadata in
 * HandleContentProviderClick. Every branch of invoke returns Unit, so whatever block returns is
 * discarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.ui2

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.layout.LayoutCoordinates
import app.home.HandleContentProviderClick
import app.home.LogMenuClickedEvent
import app.logging.AppLog
import app.mycontent2.AnalyticsTrackLambda
import app.navigation2.TopLevelNavigationItem
import app.tracking.EventBus
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.isp.ContentProviderMetadata
import kotlin.jvm.internal.Lambda
// One callback class shared by many call sites; kind selects the behaviour.
class CallbackAdapter(@JvmField val kind: Int, @JvmField val block: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each kind posts one event with its own integer code. Kinds 19 and 20 track before calling
     * block; the others call block first, so an exception thrown by block skips their event.
     */
    fun handleAsset(asset: Asset) {
        when (kind) {
            18 -> {
                block.invoke(asset)
                EventBus.trackers.trackEvent(AnalyticsTrackLambda(asset, 1))
            }
            19 -> {
                EventBus.trackers.trackEvent(AnalyticsTrackLambda(asset, 2))
                block.invoke(asset)
            }
            20 -> {
                EventBus.trackers.trackEvent(AnalyticsTrackLambda(asset, 3))
                block.invoke(asset)
            }
            24 -> {
                block.invoke(asset)
                EventBus.trackers.trackEvent(AnalyticsTrackLambda(asset, 4))
            }
            28 -> {
                block.invoke(asset)
                EventBus.trackers.trackEvent(AnalyticsTrackLambda(asset, 6))
            }
            else -> {
                // Any kind not listed above is tracked with code 7. This includes the kinds that
                // invoke sends here through its fallback branch.
                block.invoke(asset)
                EventBus.trackers.trackEvent(AnalyticsTrackLambda(asset, 7))
            }
        }
    }

    fun handleMetadata(metadata: ContentProviderMetadata) {
        // Block receives the wrapper event, not the raw metadata. Kinds 14 to 17 all take this
        // same path.
        block.invoke(HandleContentProviderClick(metadata))
    }

    /**
     * p1 is cast to the type each kind expects, so a mismatched argument throws
     * ClassCastException. The library kinds R8 merged in (0-5, 7-12) are in
     * CallbackAdapterInternals.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            13 -> {
                // The navigation item is wrapped in a LogMenuClickedEvent before block sees it.
                block.invoke(LogMenuClickedEvent(p1 as TopLevelNavigationItem))
                Unit
            }
            14 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            15 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            16 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            17 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            18 -> {
                handleAsset(p1 as Asset)
                Unit
            }
            19 -> {
                handleAsset(p1 as Asset)
                Unit
            }
            20 -> {
                handleAsset(p1 as Asset)
                Unit
            }
            21 -> {
                val info = p1 as LayoutCoordinates
                // Block gets the measured height as a boxed Int in pixels; the width is ignored.
                block.invoke(info.size.height)
                Unit
            }
            22 -> {
                // Any Number is accepted and truncated before one is subtracted. For example, 5.9
                // becomes 5 and block receives 4.
                block.invoke(Integer.valueOf((p1 as Number).toInt() - 1))
                Unit
            }
            23 -> {
                val program = p1 as Program
                // The program is logged under the "EPG" tag before it is forwarded unchanged.
                AppLog.log("EPG", program)
                block.invoke(program)
                Unit
            }
            24 -> {
                handleAsset(p1 as Asset)
                Unit
            }
            25 -> {
                block.invoke(p1 as Option)
                Unit
            }
            26 -> {
                val flag = p1 as FocusState
                // The FocusState must also be a FocusStateImpl, otherwise the cast throws.
                block.invoke((flag as FocusStateImpl).isFocused)
                Unit
            }
            27 -> {
                val text = p1 as String
                // Strings longer than 16 UTF-16 chars are dropped without notice. A 17-char string
                // never reaches block, but an empty string does.
                if (text.length <= 16) {
                    block.invoke(text)
                }
                Unit
            }
            28 -> {
                handleAsset(p1 as Asset)
                Unit
            }
            else -> {
                // Kinds outside 13 to 28 are treated as asset kinds.
                handleAsset(p1 as Asset)
                Unit
            }
        }
    }
}
