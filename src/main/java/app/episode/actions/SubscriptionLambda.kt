/*
 * Packs many two-argument lambda bodies into one Lambda subclass: branch picks the body, and first
 * and second hold the values it captured. The two-argument invoke casts its arguments and routes
 * by branch. Branches 1 and 3 go to the measure overload, 14 and 15 go to buildUrl, and 5, 16, 20
 * and 21 run inline. Every other branch, including unlisted ones, goes to the composable overload.
 * Several composable bodies emit one layout node in a fixed order: build the measure policy,
 * materialize the modifier, check the applier, start or reuse the node, set policy, locals, key
 * and modifier, emit children, then endNode. Branch 1 builds a branch-0 instance at measure time,
 * so the casts in those two bodies must match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.episode.actions

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.support.addCustomHeaders
import app.ui.compose.getAppColors
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.PremiumContentType
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.dp
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.view.BaseVideoView
import com.google.accompanist.pager.PagerState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.lambdas.h8_2
import app.lambdas.q3_2
import app.lambdas.t3_2
import tv.app1001.android.R
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import kotlin.reflect.KFunction

/**
 * Several lambda bodies in one class; [branch] selects the body, [first] and [second] are its captures.
 */
@Suppress("UNCHECKED_CAST")
class SubscriptionLambda(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Secondary constructor with a different parameter order. function lands in first and second
     * stays in second, which suits bodies that cast first to a three-argument function, such as
     * branches 0, 4, 8 and 26.
     */
    constructor(second: Any?, function: (Any?, Any?, Any?) -> Any?, branch: Int) : this(branch, function, second)

    /**
     * Body for any branch the composable invoke does not list; from the dispatcher above, that
     * means branch 28 and up. first must be a State whose value is a k8.b_2, and second the
     * see-all callback.
     */
    private fun renderSection(composer: Composer, changed: Int) {
        // This body's skip check masks changed with 0xb rather than 3. Example: changed 2 gives 2
        // and can skip while the composer is skipping. changed 10 gives 10 and always recomposes,
        // whereas the mask-3 branches turn 10 into 2.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // companion is the bare Modifier. It seeds the outer row's modifier and also the nested
        // row and title modifiers further down.
        val companion = Modifier
        val filled = companion.fillMaxWidth()
        // Padding values are read from en.c_2 and applied symmetrically: start and end both use d,
        // top and bottom both use h.
        val horizontal = en.c_2.d
        val vertical = en.c_2.h
        val padded = filled.padding(PaddingValues(horizontal, vertical, horizontal, vertical))
        // Each read below casts state.value to k8.b_2 again, so the value must be a k8.b_2 on
        // every composition, not only the first.
        val state = first as State<*>
        // The arrangement switches on e(state).g between SpaceBetween and Start.
        val arrangement: Arrangement.Horizontal = if (hn.t_2.e(state).g) Arrangement.SpaceBetween else Arrangement.Start
        val alignment = Alignment.CenterVertically
        // onSeeAll serves as a remember key and is passed to hn.o_2, whose result becomes the
        // see-all click handler.
        val onSeeAll = second as (Any?) -> Any?
        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, composer, 48)
        val composerImpl = composer as Composer
        // The compound key and composition locals are read before the node starts, so they
        // describe this row's position in the composition.
        val compoundKey = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        // materialize resolves any composed modifiers in padded against this composer before the
        // node receives them.
        val materialized = composer.materialize(padded)
        val nodeFactory = ComposeUiNode.Constructor
        // applierOk is computed once here and reused for the nested row's check further down
        // rather than read again.
        val applierOk = composerImpl.applier is Applier
        // When the applier is not an Applier, invalidApplier is called and a NullPointerException
        // is thrown, so node creation is never reached.
        if (!applierOk) {
            androidx.compose.runtime.invalidApplier()
            throw NullPointerException()
        }
        // startReusableNode runs first, then createNode(nodeFactory) or useNode() depending on inserting. The setters that
        // follow run on both paths.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        // The node setters run in this order: measure policy, resolved locals, compound key, then
        // modifier.
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ui.set(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ui.set(composer, localMap, setLocalMap)
        val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
        // The compound key is written only when inserting or rememberedValue() returns a different key.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            // The key hash is written only on insert or when the remembered key differs, so an
            // unchanged key leaves the node untouched on recomposition.
            ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
        }
        val setModifier = ComposeUiNode.SetModifier
        ui.set(composer, materialized, setModifier)
        val rowScope = RowScopeInstance
        // There are three outcomes, each in its own replace group closed by endReplaceGroup(). Live content with
        // a non-empty c gets a nested row with the title. Otherwise a non-empty title with a
        // non-empty c gets the title alone. Anything else emits an empty group, and an empty c
        // always does.
        if (hn.t_2.e(state).a_2.isLiveContent() && !(state.value as k8.b_2).c.isEmpty()) {
            // Case one: live content with at least one entry in c. The title sits in a nested row
            // whose children are spaced 10 dp apart and aligned to the top.
            composerImpl.startReplaceGroup(1565640196)
            val innerPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.spacedBy(10f.dp), Alignment.Top, composer, 6)
            val innerKey = composerImpl.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            // The nested row gets the bare modifier, so it has no padding of its own; the outer
            // row's padding already surrounds it.
            val innerModifier = composer.materialize(companion)
            if (!applierOk) {
                androidx.compose.runtime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ui.set(composer, innerPolicy, setMeasurePolicy)
            ui.set(composer, innerLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKey) {
                ui.setCompositeKeyHash(innerKey, composerImpl, innerKey, setCompoundKey)
            }
            ui.set(composer, innerModifier, setModifier)
            // hn.t_2.a is emitted before the title, so it is the nested row's first child.
            hn.t_2.a(composer, 0)
            // The title comes from state.value's a_2. wrapContentWidth plus weight 0.8 without
            // fill lets the text stay narrower than its weighted share.
            mn.b_2.x(
                (state.value as k8.b_2).a_2.title, 0L, null, null,
                with(rowScope) { companion.wrapContentWidth().weight(0.8f, false) }, 2, 1, composer,
                1769472, 14
            )
            // endNode() closes the nested row node first, then endReplaceGroup() closes its group.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else if ((state.value as k8.b_2).a_2.title.length > 0 && !(state.value as k8.b_2).c.isEmpty()) {
            // Case two is reached only when the content is not live, because a non-empty c with
            // live content is already taken by case one. The title then goes straight into the
            // outer row, with no nested row.
            composerImpl.startReplaceGroup(1566292281)
            mn.b_2.x(
                (state.value as k8.b_2).a_2.title, 0L, null, null,
                with(rowScope) { companion.wrapContentWidth().weight(0.8f, false) }, 2, 1, composer,
                1769472, 14
            )
            composerImpl.endReplaceGroup()
        } else {
            // Each of the three cases uses its own group key, so switching cases between passes
            // replaces the group instead of reusing the wrong slots.
            composerImpl.startReplaceGroup(1566676681)
            composerImpl.endReplaceGroup()
        }
        // The see-all group is always opened and closed, even when g is false and nothing is
        // emitted inside it.
        composerImpl.startReplaceGroup(-365102374)
        // The see-all link appears only when state.value's g flag is true.
        if ((state.value as k8.b_2).g) {
            composerImpl.startReplaceGroup(-365099519)
            val builder = androidx.compose.ui.text.AnnotatedString.Builder()
            composerImpl.startReplaceGroup(-365097844)
            // The styled span uses the app's on-accent color, 18 sp and medium weight. pushStyle
            // returns the index that pop needs to close exactly this span.
            val styleIndex = builder.pushStyle(
                androidx.compose.ui.text.SpanStyle(getAppColors().getColorOnAccent(), 18.sp, FontWeight.Medium)
            )
            // try/finally makes pop run even if the string lookup throws, so the builder's style
            // stack stays balanced.
            try {
                builder.append(androidx.compose.ui.res.stringResource(R.string.seeAll, composer, 0))
            } finally {
                builder.pop(styleIndex)
            }
            composerImpl.endReplaceGroup()
            val seeAllText = builder.toAnnotatedString()
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-365080877)
            // The two results are combined with or rather than ||, so changed() runs for both keys
            // on every pass. Short-circuiting would skip a slot read and misalign the slot table.
            val changedArgs = composerImpl.changed(onSeeAll) or composerImpl.changed(state)
            var remembered = composerImpl.rememberedValue()
            // The handler is rebuilt when onSeeAll or state changes, or on first composition while
            // the slot still holds Composer.Empty.
            if (changedArgs || remembered == Composer.Empty) {
                remembered = hn.o_2(onSeeAll, state, 0)
                composerImpl.updateRememberedValue(remembered)
            }
            val onClick = remembered as (Any?) -> Any?
            composerImpl.endReplaceGroup()
            // Emits the see-all link with the styled text and the remembered click handler.
            androidx.compose.foundation.text.ClickableText(seeAllText, null, null, false, 0, 0, null, onClick, composer, 0, 126)
        }
        // endReplaceGroup() closes the see-all group; endNode() then closes the outer row node.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }

    /**
     * Fills in request parts for branches 14 and 15. urlBuilder receives the path, plus a locale
     * parameter on the favorites path. The HttpRequestBuilder captured in first receives the body
     * and custom headers.
     */
    fun buildUrl(urlBuilder: URLBuilder, other: URLBuilder) {
        when (branch) {
            // Activation request: builds a JSON object of six fields from the
            // ActivateSubscriptionRequest captured in second.
            14 -> {
                urlBuilder.path("svod/subscription")
                val request = second as ActivateSubscriptionRequest
                // Fields go in the order of the put calls. Each value is copied from request as it
                // is, so a null value becomes a JSON null.
                val jsonBuilder = JsonObjectBuilder()
                jsonBuilder.put("productId", request.productId)
                jsonBuilder.put("purchaseTime", request.purchaseTime)
                jsonBuilder.put("purchaseToken", request.purchaseToken)
                jsonBuilder.put("sourceId", request.sourceId)
                jsonBuilder.put("signature", request.signature)
                jsonBuilder.put("source", request.source)
                val body = jsonBuilder.build()
                // first must be the HttpRequestBuilder of the request being built; its body and
                // body type are set in place.
                val httpRequest = first as HttpRequestBuilder
                // body is assigned on both paths. Only the next step differs: no body type when
                // body is OutgoingContent, otherwise the JsonObject type information.
                if ((body as Any) is OutgoingContent) {
                    httpRequest.body = body
                    httpRequest.bodyType = null
                } else {
                    httpRequest.body = body
                    val kClass = JsonObject::class
                    // The JsonObject type information tells the client's serializer how to encode
                    // the body.
                    httpRequest.bodyType = typeInfoImpl(JsonObject::class.java, kClass, typeOf<JsonObject>())
                }
                // The custom headers are added only after the body has been attached.
                httpRequest.addCustomHeaders()
            }
            else -> {
                // locale comes from second's a_2 and is added before the path. first must be the
                // HttpRequestBuilder that gets the custom headers.
                urlBuilder.parameters.append("locale", (second as w8.b1_2).a_2)
                // Favorites path, added after the locale parameter. This path attaches no body.
                urlBuilder.path("svod/accounts/favorites")
                (first as HttpRequestBuilder).addCustomHeaders()
            }
        }
    }

    /**
     * Two-argument entry point. It casts p1 and p2 to the types the chosen branch expects, so a
     * wrong argument type fails with ClassCastException before any body runs. Composable and URL
     * branches return Unit, branches 1 and 3 return a MeasureResult, and branch 16 returns a
     * Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            // Branch 1 takes the BoxWithConstraints path of the measure overload.
            1 -> return invoke(p1 as SubcomposeMeasureScope, p2 as Constraints)
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            // Branch 3 falls into the measure overload's lazy layout path.
            3 -> return invoke(p1 as SubcomposeMeasureScope, p2 as Constraints)
            4 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            // Scroll callback. It scrolls by the gap between the new position p1 and the position
            // stored in the FloatRef, then advances the stored position only by what scrollBy
            // consumed. Example: stored 10 and p1 25 give a delta of 15. If only 12 is consumed,
            // the stored value becomes 22, so a repeat call with 25 asks for the remaining 3.
            5 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val offset = first as Ref.FloatRef
                val delta = value - offset.element
                val consumed = (second as ScrollScope).scrollBy(delta)
                offset.element += consumed
                return Unit
            }
            6 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            8 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            9 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            11 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            14 -> {
                // Branch 14 builds the subscription activation request.
                buildUrl(p1 as URLBuilder, p2 as URLBuilder)
                return Unit
            }
            15 -> {
                // Branch 15 takes buildUrl's other path: the favorites request with locale.
                buildUrl(p1 as URLBuilder, p2 as URLBuilder)
                return Unit
            }
            // Match predicate: true only when p1 equals the captured first descriptor and p2
            // equals the captured second, both compared with equals.
            16 -> {
                val previous: Any = p1 as DeclarationDescriptor
                val next: Any = p2 as DeclarationDescriptor
                return previous == (first as CallableDescriptor) && next == (second as CallableDescriptor)
            }
            17 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            18 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            19 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            // Selection callback. first is called with the code before the MutableState in second
            // takes the index, so the callback runs while the state still holds the previous
            // index.
            20 -> {
                val code = p1 as String
                val index = (p2 as Number).toInt()
                (first as (String) -> Any?).invoke(code)
                (second as MutableState<Int>).value = index
                return Unit
            }
            // Page callback: launches gm.h_2's block in the captured CoroutineScope with the
            // PagerState and the page. launch returns at once without waiting for the coroutine.
            21 -> {
                val page = (p1 as Number).toInt()
                (first as CoroutineScope).launch(block = gm.h_2(second as PagerState, page, null))
                return Unit
            }
            22 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            23 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            24 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            25 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            26 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            27 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // Any branch without its own entry, meaning 28 and up or a negative value, renders
                // the section.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Composable overload. composer is the active composer and changed carries the caller's change
     * bits. Branches 0 to 12 test changed against mask 3 and branches 13 and up against 0xb before
     * running their bodies.
     */
    fun invoke(composer: Composer, changed: Int) {
        // centerAlignment holds TopStart. Branches 7, 19 and 25 use it as their box alignment.
        val centerAlignment = Alignment.TopStart
        // Composer.Empty marks a remember slot that has never been written; every remember check
        // below compares against it.
        val emptyValue = Composer.Empty
        val companion = Modifier
        when (branch) {
            0 -> {
                // The body is skipped only when changed masked with 3 equals 2 and the composer is skipping;
                // every other value runs it. Example: changed 2 or 10 can skip here, while changed
                // 3 always runs.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (first as (Any?, Any?, Any?) -> Any?).invoke(second as BoxWithConstraintsScopeImpl, composer, 0)
                return
            }
            2 -> {
                var present = true
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // first's itemProvider is a function that returns the current
                // LazyLayoutItemProvider. It is called on each pass, so a replaced list is seen.
                val itemProvider = first as LazyLayoutItemContentFactory
                val items = itemProvider.itemProvider.invoke() as LazyLayoutItemProvider
                val itemContent = second as LazyLayoutItemContentFactory.CachedItemContent
                var index = itemContent.index
                val count = items.itemCount
                val key = itemContent.key
                // The cached index is reused only when it lies inside the list and still maps to
                // the same key; otherwise the key is looked up again. Example: index 5 with count 3
                // forces a lookup even if the key still exists.
                if (index >= count || items.getKey(index) != key) {
                    index = items.getIndex(key)
                    // A lookup that returns -1 leaves the cached index at its old value; only a found index
                    // is written back.
                    if (index != -1) {
                        itemContent.index = index
                    }
                }
                // An index of -1 means the key is absent. Nothing is composed for it, and
                // deactivateToEndGroup(changedPresent) runs in place of the item content.
                if (index == -1) {
                    present = false
                }
                val composerImpl = composer as Composer
                // The reusable group opened here is closed by endReusableGroup() below. The replace group and its endReplaceGroup()
                // must stay between the two.
                composerImpl.startReusableGroup(207, present)
                val changedPresent = composerImpl.changed(present)
                composerImpl.startReplaceGroup(-869707859)
                if (present) {
                    composerImpl.startReplaceGroup(-2120139493)
                    // SkippableItem composes the item at the resolved index with the factory's
                    // saveable state holder and the cached key.
                    androidx.compose.foundation.lazy.layout.SkippableItem(items, itemProvider.saveableStateHolder, index, itemContent.key, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.deactivateToEndGroup(changedPresent)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReusableGroup()
                val changedContent = composerImpl.changedInstance(itemContent)
                var remembered = composerImpl.rememberedValue()
                // The lambda is rebuilt only when itemContent changes or the slot still holds
                // Composer.Empty. A new items list alone keeps the old lambda.
                if (changedContent || remembered == emptyValue) {
                    remembered = s.h0_2(itemContent, 16)
                    composerImpl.updateRememberedValue(remembered)
                }
                // The DisposableEffect is keyed on the item key, so a new key disposes the
                // previous effect and runs the remembered one again.
                androidx.compose.runtime.DisposableEffect(key, remembered as (Any?) -> Any?, composerImpl)
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val scope = second as LazySaveableStateHolder
                // rememberSaveableStateHolder returns the same holder across recompositions at
                // this position.
                val holder = androidx.compose.runtime.saveable.rememberSaveableStateHolder(composer)
                // holder is stored into scope.wrappedHolder before first runs, so the content reads the value
                // from this pass.
                scope.wrappedHolder = holder
                (first as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
                return
            }
            6 -> {
                // hiddenAlpha is the alpha applied while popupState.j's value is false.
                val hiddenAlpha = 0.0f
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val semantics = companion.semantics(false, q3_2.o)
                val popupState = first as r0.g_2
                val composerImpl = composer as Composer
                // changedInstance compares by reference, so only a new popupState instance
                // rebuilds the size listener.
                val changedState = composerImpl.changedInstance(popupState)
                var remembered = composerImpl.rememberedValue()
                if (changedState || remembered == emptyValue) {
                    remembered = r0.c_2(popupState, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                // The box is drawn at full alpha only when popupState.j's value is true. Otherwise
                // it is still measured and placed, and onSizeChanged still reports its size, but
                // it is invisible.
                val modifier = semantics.onSizeChanged(remembered as (Any?) -> Any?).alpha(
                    if (popupState.j.value as Boolean) 1.0f else hiddenAlpha
                )
                // The content lambda is remembered under a fixed key and built around the State in
                // second. It is invoked as the box's only child.
                val content = androidx.compose.runtime.internal.rememberComposableLambda(1347607057, true, r0.d_2(second as State<*>, 0), composerImpl)
                // Box policy read from w.g1_2.g. Branch 12 reads w.g1_2.i instead.
                val boxPolicy = w.g1_2.g
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                ui.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                content.invoke(composerImpl, 6)
                composerImpl.endNode()
                return
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The dialog's pane title is read from the localized m3c_dialog string on each
                // pass.
                val paneTitle = androidx.compose.material3.internal.getString(androidx.compose.material3.internal.Strings(R.string.m3c_dialog), composer)
                // first's modifier is clamped between the dialog minimum and maximum widths before
                // the semantics are added.
                val sized = (first as Modifier).sizeIn(minWidth = androidx.compose.material3.DialogMinWidth, maxWidth = androidx.compose.material3.DialogMaxWidth)
                val composerImpl = composer as Composer
                val changedTitle = composerImpl.changed(paneTitle)
                var remembered = composerImpl.rememberedValue()
                // The semantics block is rebuilt only when the pane title text changes.
                if (changedTitle || remembered == emptyValue) {
                    remembered = w.i1_2(paneTitle, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val modifier = sized.then(companion.semantics(false, remembered as (Any?) -> Any?))
                val content = second as (Any?, Any?) -> Any?
                val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(centerAlignment, true)
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                ui.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                // second is the dialog's composable content, called with change bits 0.
                content.invoke(composerImpl, 0)
                composerImpl.endNode()
                return
            }
            8 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The ButtonDefaults minimum width and height apply before the padding from
                // second, so the padding counts inside the minimum size.
                val modifier = companion.defaultMinSize(androidx.compose.material3.ButtonDefaults.MinWidth, androidx.compose.material3.ButtonDefaults.MinHeight).padding(
                    second as PaddingValues
                )
                val arrangement = Arrangement.Center
                val alignment = Alignment.CenterVertically
                val content = first as (Any?, Any?, Any?) -> Any?
                val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, composer, 54)
                val composerImpl = composer as Composer
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                // first is invoked as RowScope content, with RowScopeInstance as the receiver.
                content.invoke(RowScopeInstance, composer, 6)
                composerImpl.endNode()
                return
            }
            9 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                java.util.Objects.requireNonNull(first)
                throw NullPointerException()
            }
            10 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // visible is read from first's activeState on every pass. When it is false, content is not
                // composed and deactivateToEndGroup(changedVisible) runs inside the reusable group instead.
                val visible = (first as LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
                val content = second as (Any?, Any?) -> Any?
                val composerImpl = composer as Composer
                composerImpl.startReusableGroup(207, visible)
                val changedVisible = composerImpl.changed(visible)
                composerImpl.startReplaceGroup(-869707859)
                if (visible) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.deactivateToEndGroup(changedVisible)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReusableGroup()
                return
            }
            11 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The icon comes from a3.b_2.a and is passed to t3_2.a together with the
                // remembered click handler.
                val icon = a3.b_2.a
                val keys = first as Array<Any?>
                val composerImpl = composer as Composer
                // Only a new keys array instance rebuilds the handler. The MutableIntState in
                // second is captured but is not a key, so swapping it alone keeps the old handler.
                val changedKeys = composerImpl.changedInstance(keys)
                val state = second as MutableIntState
                var remembered = composerImpl.rememberedValue()
                if (changedKeys || remembered == emptyValue) {
                    remembered = w.w0_2(21, state, keys)
                    composerImpl.updateRememberedValue(remembered)
                }
                t3_2.a(icon, remembered as () -> Any?, null, null, null, null, 0L, 0L, null, composerImpl, 6, 508)
                return
            }
            12 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val semantics = companion.semantics(false, o2.y_2.P)
                val popupLayout = first as PopupLayout
                val composerImpl = composer as Composer
                // changedInstance compares popupLayout by reference; only a new instance rebuilds
                // the size listener from e3.d_2.
                val changedLayout = composerImpl.changedInstance(popupLayout)
                var remembered = composerImpl.rememberedValue()
                if (changedLayout || remembered == emptyValue) {
                    remembered = e3.d_2(popupLayout, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                // Alpha stays 0 until popupLayout reports canCalculatePosition, so the popup is
                // laid out but not visible before then.
                val modifier = semantics.onSizeChanged(remembered as (Any?) -> Any?).alpha(
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                // Content is built by r0.d_2 with 4, where branch 6 passes 0; both build around
                // the State in second.
                val content = androidx.compose.runtime.internal.rememberComposableLambda(606497925, true, r0.d_2(second as State<*>, 4), composerImpl)
                val boxPolicy = w.g1_2.i
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                ui.set(composerImpl, materialized, ComposeUiNode.SetModifier)
                content.invoke(composerImpl, 6)
                composerImpl.endNode()
                return
            }
            13 -> {
                // Composes the dialog destination's content for the back stack entry in second,
                // after the 0xb skip check.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (first as DialogNavigator.Destination).content.invoke(second as NavBackStackEntry, composer, 8)
                return
            }
            17 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = companion.size(24f)
                val context = first as Context
                // item.b is resolved as a drawable name within the app's own package.
                val item = second as u6.f_2
                val drawableName = item.b
                // The placeholder is the fallback whenever the name is unknown or the lookup
                // throws.
                var iconRes = R.drawable.icon_placeholder
                try {
                    val found = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
                    // getIdentifier returns 0 for unknown names; keep the placeholder then
                    if (found != 0) {
                        iconRes = found
                    }
                } catch (e: Exception) {
                    // keep the placeholder icon
                }
                // item.a_2 becomes the icon's content description, and the icon is drawn at size
                // 24.
                androidx.compose.material.Icon(androidx.compose.ui.res.painterResource(iconRes, composer, 0), item.a_2, modifier, 0L, composer, 392, 8)
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // second's content is composed only when the premium content type is not Osn;
                // otherwise this body emits nothing.
                if (!(first as PremiumContentType).isOsn()) {
                    (second as (Any?, Any?) -> Any?).invoke(composer, 0)
                }
                return
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The clear button appears only when the field holds at least one character. An
                // empty field emits no node at all.
                if ((first as TextFieldValue).annotatedString.text.length > 0) {
                    val modifier = companion.background(getAppColors().getDialogBackgroundVariant(), CircleShape)
                    val onClear = second as (Any?) -> Any?
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(centerAlignment, false)
                    val composerImpl = composer as Composer
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composerImpl.applier !is Applier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ui.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    ui.set(composer, materialized, ComposeUiNode.SetModifier)
                    val clearIcon = Icons.Filled.Clear
                    val tint = getAppColors().getOverlay()
                    // The icon gets padding 2 and size 16 inside the circular background box.
                    val iconModifier = companion.padding(2f).size(
                        16f
                    )
                    composerImpl.startReplaceGroup(-17619773)
                    // The click handler is remembered per onClear and built by g2.f1_2 with 21.
                    val changedClear = composerImpl.changed(onClear)
                    var remembered = composerImpl.rememberedValue()
                    if (changedClear || remembered == emptyValue) {
                        remembered = g2.f1_2(21, onClear)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composerImpl.endReplaceGroup()
                    // clickable sits on the icon modifier, not on the circular box.
                    androidx.compose.material.Icon(
                        clearIcon, "clear text", iconModifier.clickable(onClick = onClick),
                        tint, composer, 48, 0
                    )
                    composerImpl.endNode()
                }
                return
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The flows b and i from first are collected as State, so the scaffold content
                // recomposes on each new value.
                val player = first as jm.j_2
                val collectedState = player.b.collectAsState(composer)
                val secondCollectedState = player.i.collectAsState(composer)
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-1220244339)
                var rememberedIcon = composerImpl.rememberedValue()
                // The icon state starts at the play drawable and lives in its remember slot across
                // recompositions.
                if (rememberedIcon == emptyValue) {
                    rememberedIcon = androidx.compose.runtime.mutableIntStateOf(R.drawable.ic_play)
                    composerImpl.updateRememberedValue(rememberedIcon)
                }
                val iconState = rememberedIcon as MutableIntState
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1220241381)
                var rememberedCounter = composerImpl.rememberedValue()
                if (rememberedCounter == emptyValue) {
                    // The counter state starts at 330. Its int value keys the LaunchedEffect
                    // below.
                    rememberedCounter = androidx.compose.runtime.mutableIntStateOf(330)
                    composerImpl.updateRememberedValue(rememberedCounter)
                }
                val counterState = rememberedCounter as MutableIntState
                composerImpl.endReplaceGroup()
                val view = second as BaseVideoView
                val eventEmitter: EventEmitter = view.eventEmitter
                composerImpl.startReplaceGroup(-1220238626)
                var rememberedOnPlay = composerImpl.rememberedValue()
                // The didPlay listener is registered only when this slot is first filled, so
                // recomposition never adds a second listener. Both listeners are built around
                // iconState.
                if (rememberedOnPlay == emptyValue) {
                    rememberedOnPlay = jm.c_2(iconState, 0)
                    composerImpl.updateRememberedValue(rememberedOnPlay)
                    eventEmitter.on("didPlay", k4.b_2(4, rememberedOnPlay as (Any?) -> Any?))
                }
                composerImpl.endReplaceGroup()
                val eventEmitter1: EventEmitter = view.eventEmitter
                composerImpl.startReplaceGroup(-1220234755)
                var rememberedOnPause = composerImpl.rememberedValue()
                // The didPause listener is registered once in the same way; the emitter is read
                // from the view again rather than reused.
                if (rememberedOnPause == emptyValue) {
                    rememberedOnPause = jm.c_2(iconState, 1)
                    composerImpl.updateRememberedValue(rememberedOnPause)
                    eventEmitter1.on("didPause", k4.b_2(5, rememberedOnPause as (Any?) -> Any?))
                }
                composerImpl.endReplaceGroup()
                // The effect restarts whenever the counter's int value changes and runs jm.d_2
                // with the player and counter state. The cast needs the remembered state to be a
                // SnapshotMutableIntStateImpl.
                androidx.compose.runtime.LaunchedEffect((counterState as SnapshotMutableIntStateImpl).intValue, jm.d_2(player, counterState, null), composerImpl)
                // The scaffold's content is a remembered lambda built from both collected states,
                // the player, the icon and counter states, and the view.
                app.ui.theme.ThemeDefaults.PageThemeScaffold(
                    null, null,
                    androidx.compose.runtime.internal.rememberComposableLambda(
                        1992156811, true,
                        jm.g_2(collectedState, player, secondCollectedState, iconState, view, counterState),
                        composerImpl
                    ),
                    composerImpl, 384, 3
                )
                return
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The row fills the width and has padding 16 on every side.
                val modifier = companion.fillMaxWidth().padding(
                    16f
                )
                val arrangement = Arrangement.Center
                val function = first as KFunction
                val intState = second as MutableState<*>
                // columnPolicy is a row measure policy: children are centered horizontally and
                // aligned to the top.
                val columnPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, Alignment.Top, composer, 6)
                val composerImpl = composer as Composer
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                composerImpl.startReplaceGroup(1723592288)
                // Only a change of function rebuilds the click handler. intState is captured by
                // cl.n_2 but is not a key.
                val changedFunction = composerImpl.changed(function)
                var remembered = composerImpl.rememberedValue()
                if (changedFunction || remembered == emptyValue) {
                    remembered = cl.n_2(function, intState, 3)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composerImpl.endReplaceGroup()
                // The Button's content slot is rm.a.d, and the remembered handler is its onClick.
                androidx.compose.material.Button(onClick, null, false, null, null, null, null, null, null, rm.a.d, composer, 805306368, 510)
                composerImpl.endNode()
                return
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // first is the box modifier. second is the callback passed to bn.n0_2.b inside a
                // box aligned CenterStart.
                val modifier = first as Modifier
                val alignment = Alignment.CenterStart
                val onClick = second as () -> Any?
                val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
                val composerImpl = composer as Composer
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                ui.set(composer, materialized, ComposeUiNode.SetModifier)
                bn.n0_2.b(onClick, composer, 0)
                composerImpl.endNode()
                return
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Same clear-button layout as branch 19, but checked on a plain String instead of
                // a TextFieldValue. An empty string emits nothing.
                if ((first as String).length > 0) {
                    val modifier = companion.background(getAppColors().getDialogBackgroundVariant(), CircleShape)
                    val onClear = second as (Any?) -> Any?
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(centerAlignment, false)
                    val composerImpl = composer as Composer
                    val compoundKey = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composerImpl.applier !is Applier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ui.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        ui.setCompositeKeyHash(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    ui.set(composer, materialized, ComposeUiNode.SetModifier)
                    val clearIcon = Icons.Filled.Clear
                    val tint = getAppColors().getOverlay()
                    val iconModifier = companion.padding(2f).size(
                        16f
                    )
                    composerImpl.startReplaceGroup(1078198884)
                    val changedClear = composerImpl.changed(onClear)
                    var remembered = composerImpl.rememberedValue()
                    if (changedClear || remembered == emptyValue) {
                        // g2.f1_2 is called with 22 here, where branch 19 passes 21.
                        remembered = g2.f1_2(22, onClear)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composerImpl.endReplaceGroup()
                    androidx.compose.material.Icon(
                        clearIcon, "clear text", iconModifier.clickable(onClick = onClick),
                        tint, composer, 48, 0
                    )
                    composerImpl.endNode()
                }
                return
            }
            26 -> {
                // After the 0xb skip check, first runs as RowScope content with the scope captured
                // in second.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (first as (Any?, Any?, Any?) -> Any?).invoke(second as RowScope, composer, 0)
                return
            }
            27 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A null number emits nothing. Otherwise a TextButton calls second on click and
                // shows content built by h8_2 from the value.
                val number = first as Int?
                if (number != null) {
                    val onClick = second as () -> Any?
                    val value = number.toInt()
                    androidx.compose.material.TextButton(onClick, null, null, androidx.compose.runtime.internal.rememberComposableLambda(902285855, true, h8_2(value, 4), composer), composer, 805306368, 510)
                }
                return
            }
            else -> {
                renderSection(composer, changed)
                return
            }
        }
    }

    /**
     * Measure overload. Branch 1 wraps the content; any other branch takes the lazy layout path, which
     * needs first to be a LazyLayoutItemContentFactory and second to return a MeasureResult.
     */
    fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        when (branch) {
            1 -> {
                // BoxWithConstraintsScopeImpl carries this pass's constraints, so the content
                // composed below can read them.
                val constraintsScope = BoxWithConstraintsScopeImpl(scope, constraints)
                // Wraps first in a branch-0 instance whose second is the BoxWithConstraintsScopeImpl built from this
                // pass's scope and constraints. Branch 0 casts second back to BoxWithConstraintsScopeImpl, so the two
                // branches must stay in step.
                val content = SubscriptionLambda(0, first as (Any?, Any?, Any?) -> Any?, constraintsScope)
                // Subcomposes under the Unit slot on every measure pass, so each pass reuses and
                // recomposes the same slot with the fresh scope.
                val measurables = scope.subcompose(Unit, androidx.compose.runtime.internal.composableLambdaInstance(-1945019079, true, content))
                // The MeasurePolicy in second measures the subcomposed measurables against the
                // same constraints and returns the result directly.
                return (second as MeasurePolicy).measure(scope, measurables, constraints)
            }
            else -> {
                // Lazy path: wraps the item content factory and the subcompose scope in a
                // LazyLayoutMeasureScopeImpl, then passes it and the constraints to second.
                val measureScope = LazyLayoutMeasureScopeImpl(first as LazyLayoutItemContentFactory, scope)
                return (second as (Any?, Any?) -> Any?).invoke(measureScope, constraints) as MeasureResult
            }
        }
    }
}
