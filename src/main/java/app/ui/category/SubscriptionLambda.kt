/*
 * A composable holder with three modes chosen by constructor: a category screen with paging, a
 * scrollable profile detail layout, and a plan card. Each constructor packs its typed arguments
 * into shared slots with a fixed kind, and invoke casts them back per kind. For kind 0 the
 * screen's load-more is a remembered StateCallback of kind 1. That callback reads the state when
 * fired and, only if items exist, more pages remain and nothing is loading, sends
 * FetchAssetsFromQuery to the event handler.
 */
package app.ui.category

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.browse.CategoryDataState
import app.profile.ProfileData
import app.profile.ProfileEditor
import app.ui.common.PlanCardContent
import app.ui.common.ProfileBodyLambda
import app.ui.common.ProfileHeaderLambda
import app.ui.common.ProfileSlots
import app.ui.common.TopBarActionLambda
import app.ui.compose.ProfileUtils
import app.ui.screens.CategoryScreen
import app.ui.screens.categoryState
import app1001.common.domain.model.subscription.PackageType
import kotlin.reflect.KFunction
import app.navigation.i_2
import androidx.compose.runtime.MutableState
class SubscriptionLambda private constructor(
    val kind: Int,
    val source: Any?,
    val handler: Any?,
    val model: Any?,
    val action: () -> Unit,
    val flag: Boolean,
    val callback: Function<*>
) {

    /**
     * Kind 1: scrollState goes to source, profile to handler, editor to model and onEvent to
     * callback.
     */
    constructor(
        scrollState: ScrollState,
        profile: ProfileData,
        editor: ProfileEditor,
        action: () -> Unit,
        flag: Boolean,
        onEvent: (Any?) -> Unit
    ) : this(1, scrollState, profile, editor, action, flag, onEvent)

    /**
     * Kind 0: stateHolder goes to source, eventHandler to handler, packageType to model and
     * onEvent to callback.
     */
    constructor(
        stateHolder: MutableState<*>,
        eventHandler: EventHandlerRef,
        action: () -> Unit,
        onEvent: (Any?) -> Unit,
        packageType: PackageType,
        flag: Boolean
    ) : this(0, stateHolder, eventHandler, packageType, action, flag, onEvent)

    /**
     * Kind 2: title goes to source, secondaryAction to handler, packageType to model and
     * tertiaryAction to callback.
     */
    constructor(
        flag: Boolean,
        packageType: PackageType,
        title: String,
        action: () -> Unit,
        secondaryAction: () -> Unit,
        tertiaryAction: () -> Unit
    ) : this(2, title, secondaryAction, packageType, action, flag, tertiaryAction)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Constructors only create kinds 0 to 2, so the else branch handles only kind 2.
        when (kind) {
            0 -> {
                val stateHolder = source as State<*>
                val title = categoryState(stateHolder).title
                // Reading the holder's value during composition makes this recompose when the
                // state changes.
                val value = stateHolder.value as CategoryDataState
                // Here flag only shapes the top bar's action.
                val topBar: @Composable () -> Unit = { TopBarActionLambda(flag, 1)() }
                // The handler was stored as an EventHandlerRef, whose base class gives the
                // KFunction that StateCallback takes.
                val eventHandler = handler as KFunction<*>
                // Paging trigger is kept across recompositions while state and handler stay the same
                val onLoadMore = remember(stateHolder, eventHandler) { StateCallback(eventHandler, stateHolder, 1) }
                // action fills CategoryScreen's retry position, after the remembered load-more
                // callback.
                CategoryScreen(
                    title,
                    topBar,
                    value,
                    false,
                    onLoadMore,
                    action,
                    callback as (Any?) -> Unit,
                    model as PackageType
                )
            }

            1 -> {
                // Only the vertical sides of the insets are padded, and the scroll position lives
                // in the caller's ScrollState, so it survives as long as that object does.
                val modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(source as ScrollState)
                    .windowInsetsPadding(WindowInsetsHolder.current().l.only(WindowInsetsSides.Vertical))
                val profile = handler as ProfileData
                val editor = model as ProfileEditor
                val onEvent = callback as (Any?) -> Unit
                Column(modifier = modifier) {
                    // The header receives profile, editor, action and flag, the body receives
                    // profile, onEvent and flag with kind 2, and the title and footer are fixed
                    // slots.
                    ProfileUtils.DetailLayout(
                        header = { ProfileHeaderLambda(profile, editor, action, flag)() },
                        title = ProfileSlots.leading,
                        body = { ProfileBodyLambda(profile, onEvent, flag, 2)() },
                        footer = ProfileSlots.trailing
                    )
                }
            }

            else -> i_2.f(
                Modifier.fillMaxWidth().padding(24.dp),
                RoundedCornerShape(24.dp),
                ProfileUtils.colors().accent,
                null,
                0f
            ) {
                // The title comes from source, and the second and third actions come from handler
                // and callback, as the third constructor stored them.
                PlanCardContent(
                    flag,
                    model as PackageType,
                    source as String,
                    action,
                    handler as () -> Unit,
                    callback as () -> Unit
                )()
            }
        }
    }
}
