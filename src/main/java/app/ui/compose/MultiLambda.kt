/*
 * A single one-argument function object whose integer selector picks one of many unrelated bodies,
 * each working on the two values captured at construction and on the argument passed in. Its
 * bodies cover input-method sessions and their teardown, composition content setup, typeface
 * resolution and caching, edit-command formatting, modifier chaining, constraint-layout sizing and
 * placement, navigation options, disposable effects, completion handlers, analytics events and
 * request headers. invoke(Any?) is the entry point: some selectors are handled inline, and others
 * forward to the DisposableEffectScope or Throwable overloads or to fillEvent. The typeface body
 * uses the private cache-lookup and weight-matching helpers at the end. Each selector casts first,
 * second and the argument to the types it expects, so a mismatched pairing fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.graphics.Typeface
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.inputmethod.InputConnection

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.InputMethodSession
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.WrappedComposition
import androidx.lifecycle.Lifecycle

import com.amplitude.android.Timeline

import androidx.compose.ui.Modifier

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import analytics.ResultUtils
import app.tracking.AnalyticsEvent
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavController
import androidx.navigation.PopUpToBuilder
import app.navigation.dialogs.DialogHost
import search.SearchAnalyticsLogs
import app.search.SearchResultsLoaded
import search.SearchScreenViewState
import callbacks.InputCallback
import client.RequestDefaults
import androidx.compose.runtime.internal.composableLambdaInstance
import content.RequestContent
import effects.CapturingEffect
import effects.IndexedEffect
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.font.synthesizeTypeface
import androidx.compose.ui.text.font.FontWeight
import http.HeaderListBuilder
import http.HeaderValues
import http.UrlParsing
import layout.constraint.ConstrainedReference
import layout.constraint.ConstraintMeasureState
import layout.constraint.ConstraintMeasurer
import layout.constraint.LambdaDimensionSource
import app.replay3.LayoutNodeEntry
import layout.core.SizeRule
import layout.widgets.LayoutWidget
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import network.HeaderCopier
import observers.EntryObserver
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import replay.ReplayPlugin
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import runtime.IndexedLambda
import serialization.SerializationHelper
import androidx.compose.ui.text.font.getAndroidTypefaceStyle
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.platform.NullableInputConnectionWrapperApi21
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import app.compose.FragmentUtils

/**
 * One-argument lambda whose body is picked by [selector]; [first] and [second] are its captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiLambda(@JvmField val selector: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * Fills an analytics event from the captured pair: selector 20 builds an error event, 21 a
     * search-performed event, and any other selector, which is 22 when reached through invoke,
     * builds the search value event.
     */
    fun fillEvent(event: AnalyticsEvent) {
        when (selector) {
            20 -> {
                event.name = "app_error"
                val properties = event.properties()
                // When properties() returns null, the entries of the captured map are not
                // recorded, but the name and the error are still set.
                if (properties != null) {
                    properties.putAll(first as Map<String, Any?>)
                }
                event.error = second as Throwable?
            }
            21 -> {
                event.name = "search_performed"
                // uiState.value is read when the event is filled, so the query text is the one on
                // screen at that moment, not when this lambda was built.
                val state = (first as SearchAnalyticsLogs.Wrapper).uiState.value as SearchScreenViewState
                event.property("query_text", state.query.content.text)
                // The result count is stored as a string, for example 12 becomes "12".
                event.property("result_count", (second as SearchResultsLoaded).count.toString())
            }
            else -> {
                event.name = "search.value"
                event.property("searchQuery", (first as TextFieldValue).annotatedString.text)
                event.property("currentLanguage", (second as SearchAnalyticsLogs.Wrapper).currentLanguage)
            }
        }
    }

    /**
     * Dispatches on selector, and the expected type of o1 depends on it. Most selectors return
     * Unit. Selector 0 returns a new session, 5 a TypefaceResult, 7 a String, and 9, 14 and 15 a
     * DisposableEffectResult.
     */
    override fun invoke(o1: Any?): Any? {
        when (selector) {
            0 -> {
                val c1 = first as PlatformTextInputMethodRequest
                val b1 = second as InputNode
                val g = InputCallback(b1, 7)
                return InputMethodSession(c1, g)
            }
            1, 2, 3 -> {
                // Selectors 1, 2 and 3 treat o1 as a nullable Throwable and run their body in the
                // Throwable overload.
                invoke(o1 as Throwable?)
                return Unit
            }
            4 -> {
                val p = o1 as AndroidComposeView.ViewTreeOwners
                val c1 = first as WrappedComposition
                // Once the composition is disposed, new view-tree owners and content are ignored.
                if (!c1.disposed) {
                    val lifecycle = p.lifecycleOwner.lifecycle
                    val c = second as Function2<*, *, *>
                    // The content is stored before the branches below, so it is kept even when
                    // neither branch applies it, such as a later call while the lifecycle is below
                    // CREATED.
                    c1.lastContent = c
                    // On the first call the composition only remembers the lifecycle and observes
                    // it, and content is not set here. On later calls, content is set directly,
                    // and only if the lifecycle is at least CREATED.
                    if (c1.addedToLifecycle == null) {
                        c1.addedToLifecycle = lifecycle
                        lifecycle.addObserver(c1)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val b1 = c1.original
                        val q4 = ContentLambda(c1, c, 1)
                        // The new content is wrapped in a composable lambda with a fixed key and
                        // tracking enabled, and replaces whatever the original composition showed.
                        b1.setContent(composableLambdaInstance(-2000640158, true, q4))
                    }
                }
                return Unit
            }
            5 -> {
                // o1 is not used to build the result itself. It is handed unchanged to
                // AsyncFontListLoader when some fonts must load asynchronously.
                val k = o1 as (Any?) -> Any?
                val c1 = first as FontFamilyResolverImpl
                val d = c1.fontListFontFamilyTypefaceAdapter
                val b1 = second as TypefaceRequest
                val a1 = c1.platformFontLoader
                val f1 = c1.createDefaultTypeface
                val a4 = b1.fontFamily
                var o3: Any? = null
                // Only a FontListFontFamily takes this path. For any other family o3 stays null
                // and the platform branch below handles it.
                if (a4 is FontListFontFamily) {
                    val c3: List<Font> = a4.fonts
                    val b2 = b1.fontWeight
                    val c4 = b1.fontStyle
                    // Exact matches need both the requested weight and style. Every font in the
                    // family is cast to ResourceFont.
                    var list: List<Font> = c3.filter {
                        val entry = it as ResourceFont
                        entry.weight == b2 && entry.style == c4
                    }
                    if (list.isEmpty()) {
                        // No exact weight and style match: pick the closest weight, same style first
                        val sameStyle = c3.filter { (it as ResourceFont).style == c4 }
                        val list2 = if (sameStyle.isNotEmpty()) sameStyle else c3
                        val aValue = b2.value
                        // A target below W400 searches lighter weights first, and one
                        // above W500 searches heavier first. In between, weights up to
                        // W500 are tried, nearest heavier first, and only if none exist
                        // are weights from W500 upward tried.
                        if (b2.compareTo(FontWeight.W400) < 0) {
                            // Example: a target of W300 with candidates W100, W200 and W600 gives
                            // W200, the nearest lighter weight. W600 would be used only if no
                            // lighter weight existed.
                            val best = closestWeight(list2, aValue, null, null, true)
                            // Filtering on the chosen weight keeps every candidate of that weight
                            // in family order. A null weight from closestWeight leaves the list
                            // empty.
                            list = list2.filter { (it as ResourceFont).weight == best }
                        } else {
                            val upper = FontWeight.W500
                            if (b2.compareTo(upper) > 0) {
                                // Example: a target of W700 with candidates W400 and W900 gives
                                // W900. W400 is used only when nothing heavier exists.
                                val best = closestWeight(list2, aValue, null, null, false)
                                list = list2.filter { (it as ResourceFont).weight == best }
                            } else {
                                // Example: a target of W400 with candidates W300 and W600. W600 is
                                // above the W500 cap, so W300 is chosen.
                                val best = closestWeight(list2, aValue, null, upper, false)
                                list = list2.filter { (it as ResourceFont).weight == best }
                                if (list.isEmpty()) {
                                    // Example: a target of W400 with only W700 available. The
                                    // capped search returns null, so this second search from W500
                                    // upward picks W700.
                                    val heavier = closestWeight(list2, aValue, FontWeight.W500, null, false)
                                    list = list2.filter { (it as ResourceFont).weight == heavier }
                                }
                            }
                        }
                    }
                    // The fonts are tried in order. The first blocking or optional font that
                    // yields a typeface, or a cached async font with a typeface, ends the loop.
                    // Uncached async fonts met before that point collect in pending.
                    val cache = d.asyncTypefaceCache
                    var pending: MutableList<Font>? = null
                    var loaded: Pair<List<Font>?, Any?>? = null
                    for (index in list.indices) {
                        val font = list[index]
                        when ((font as ResourceFont).loadingStrategy) {
                            0 -> {
                                // Blocking: the font must load or the request fails
                                val entry = cachedTypeface(cache, font)
                                val typeface: Any?
                                if (entry != null) {
                                    typeface = entry.result
                                } else {
                                    val created: Typeface? = try {
                                        (a1 as PlatformFontLoader).loadBlocking(font)
                                    } catch (e5: Exception) {
                                        throw IllegalStateException("Unable to load font $font", e5)
                                    }
                                    // The result is cached before the null check below, so a null
                                    // typeface is stored as well, and the next request finds the
                                    // entry and throws without retrying the loader.
                                    cache.put(font, a1, created, false)
                                    typeface = created
                                }
                                if (typeface == null) {
                                    throw IllegalStateException("Unable to load font $font")
                                }
                                // pending holds only the async fonts that came before this font.
                                // They go with the synthesized typeface so they can still be
                                // loaded later.
                                loaded = Pair(pending, b1.fontSynthesis.synthesizeTypeface(typeface, font, b1.fontWeight, b1.fontStyle))
                                break
                            }
                            1 -> {
                                // Optional: a failed load moves on to the next font
                                val entry = cachedTypeface(cache, font)
                                val typeface: Any?
                                if (entry != null) {
                                    typeface = entry.result
                                } else {
                                    typeface = runCatching { (a1 as PlatformFontLoader).loadBlocking(font) }.getOrNull()
                                    // A failed optional load is cached as a null result. Later
                                    // requests then find the entry, skip this font without calling
                                    // the loader again, and move to the next one.
                                    cache.put(font, a1, typeface, false)
                                }
                                if (typeface != null) {
                                    loaded = Pair(pending, b1.fontSynthesis.synthesizeTypeface(typeface, font, b1.fontWeight, b1.fontStyle))
                                    break
                                }
                            }
                            2 -> {
                                // Async: uncached fonts are loaded later
                                val entry = cachedTypeface(cache, font)
                                // An uncached async font is queued in pending. A cached async font
                                // with a null result is skipped, and the loop continues.
                                if (entry == null) {
                                    if (pending == null) {
                                        pending = mutableListOf(font)
                                    } else {
                                        pending.add(font)
                                    }
                                } else {
                                    val typeface = entry.result
                                    if (typeface != null) {
                                        loaded = Pair(pending, b1.fontSynthesis.synthesizeTypeface(typeface, font, b1.fontWeight, b1.fontStyle))
                                        break
                                    }
                                }
                            }
                            else -> throw IllegalStateException("Unknown font type $font")
                        }
                    }
                    // When no font settled, the fallback typeface comes from
                    // createDefaultTypeface, with whatever async fonts were queued. An empty
                    // family ends up here with no pending fonts.
                    val (listResult, b3) = loaded ?: Pair(pending, f1.invoke(b1))
                    // With no queued fonts the result is immutable and cacheable. Example: a
                    // single uncached async font gives pending [font] and the default typeface, so
                    // an Async result is returned.
                    if (listResult == null) {
                        o3 = TypefaceResult.Immutable(b3, true)
                    } else {
                        val asyncLoad = AsyncFontListLoader(listResult, b3, b1, d.asyncTypefaceCache, k, a1)
                        // UNDISPATCHED starts load() in the current thread and runs it until its
                        // first suspension, before the Async result is returned.
                        d.asyncLoadScope.launch(start = CoroutineStart.UNDISPATCHED) {
                            asyncLoad.load()
                        }
                        o3 = TypefaceResult.Async(asyncLoad)
                    }
                }
                // o3 is still null here only when the family is not a FontListFontFamily. Those
                // requests go to the platform resolver instead.
                if (o3 == null) {
                    val e4 = (first as FontFamilyResolverImpl).platformFamilyTypefaceAdapter
                    val b2 = second as TypefaceRequest
                    val a5 = b2.fontFamily
                    // Both a null family and DefaultFontFamily resolve to the platform
                    // default.
                    val z1 = a5 == null || a5 is DefaultFontFamily
                    val a6 = e4.typefaceApi
                    val c4 = b2.fontStyle
                    val b3 = b2.fontWeight
                    if (z1) {
                        // When a6.a_2 is 0 the style-based creator is used, and otherwise the API
                        // 28 creator, each with no family name so the platform default is used.
                        val typeface = when (a6.a_2) {
                            0 -> androidx.compose.ui.text.font.PlatformTypefacesApi.createAndroidTypefaceUsingTypefaceStyle(null, b3, c4)
                            else -> androidx.compose.ui.text.font.PlatformTypefacesApi28.createAndroidTypefaceApi28(null, b3, c4)
                        }
                        o3 = TypefaceResult.Immutable(typeface, true)
                    } else if (a5 is GenericFontFamily) {
                        var typeface: Typeface?
                        when (a6.a_2) {
                            0 -> typeface = androidx.compose.ui.text.font.PlatformTypefacesApi.createAndroidTypefaceUsingTypefaceStyle("sans-serif", b3, c4)
                            else -> {
                                // Example: W300 gives bucket 3 and "sans-serif-light", W700 gives
                                // 7 and plain "sans-serif", and W1000 gives 10 and
                                // "sans-serif-black".
                                val bucket = b3.value / 100
                                val s1 = when {
                                    bucket in 0..1 -> "sans-serif-thin"
                                    bucket in 2..3 -> "sans-serif-light"
                                    bucket == 4 -> "sans-serif"
                                    bucket == 5 -> "sans-serif-medium"
                                    bucket in 6..7 -> "sans-serif"
                                    bucket in 8..10 -> "sans-serif-black"
                                    else -> "sans-serif"
                                }
                                if (s1.length == 0) {
                                    typeface = null
                                } else {
                                    typeface = androidx.compose.ui.text.font.PlatformTypefacesApi28.createAndroidTypefaceApi28(s1, b3, c4)
                                    // A result equal to the default typeface means the named family is missing
                                    if (typeface == Typeface.create(Typeface.DEFAULT, getAndroidTypefaceStyle(b3, c4))
                                        || typeface == androidx.compose.ui.text.font.PlatformTypefacesApi28.createAndroidTypefaceApi28(null, b3, c4)
                                    ) {
                                        typeface = null
                                    }
                                }
                                if (typeface == null) {
                                    // A missing named family falls back to plain "sans-serif" at
                                    // the same weight and style.
                                    typeface = androidx.compose.ui.text.font.PlatformTypefacesApi28.createAndroidTypefaceApi28("sans-serif", b3, c4)
                                }
                            }
                        }
                        o3 = TypefaceResult.Immutable(typeface, true)
                    }
                    // Reached for families that are neither null, default, generic nor a font
                    // list.
                    if (o3 == null) {
                        throw IllegalStateException("Could not load font")
                    }
                }
                return o3
            }
            6 -> {
                // Stores a finished result under its request while holding the cache lock. A
                // non-cacheable result removes any earlier entry for the same request instead, so
                // later lookups resolve it again.
                val t = o1 as TypefaceResult
                val c1 = first as TypefaceRequestCache
                val a1 = c1.lock
                val b1 = second as TypefaceRequest
                synchronized(a1) {
                    if (t.cacheable) {
                        c1.resultCache.put(b1, t)
                    } else {
                        c1.resultCache.remove(b1)
                    }
                }
                return Unit
            }
            7 -> {
                val h = o1 as EditCommand
                // The marker uses identity (===), so only the very command captured in first gets
                // " > ". An equal but distinct command gets three spaces, which keeps the lines
                // aligned.
                val str = if (first as EditCommand? === h) " > " else "   "
                val builder = FragmentUtils.builder(str)
                val s1: String = when (h) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${h.text.length}, newCursorPosition=${h.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${h.text.length}, newCursorPosition=${h.newCursorPosition})"
                    is SetComposingRegionCommand -> h.toString()
                    is DeleteSurroundingTextCommand -> h.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> h.toString()
                    is SetSelectionCommand -> h.toString()
                    is FinishComposingTextCommand -> h.toString()
                    is DeleteAllCommand -> h.toString()
                    else -> "Unknown EditCommand: " + (h::class.simpleName ?: "{anonymous EditCommand}")
                }
                return builder.append(s1).toString()
            }
            8 -> {
                val modifier3 = o1 as Modifier
                val layoutNode2: LayoutNode = first as LayoutNode
                val modifier = second as Modifier
                // The incoming modifier comes first in the chain and the captured modifier is
                // appended after it. Each call replaces the node's modifier and does not add to
                // it.
                layoutNode2.modifier = modifier3.then(modifier)
                return Unit
            }
            9, 14, 15 -> {
                val n0 = o1 as DisposableEffectScope
                // Selectors 9, 14 and 15 are handled by the DisposableEffectScope overload, and
                // its result is returned.
                val invoke = invoke(n0)
                return invoke
            }
            10 -> {
                val e = o1 as ConstraintMeasureState
                // Looks up the constraints for the captured reference's id in the state passed in,
                // then sets their dimension from the factory applied to that same state.
                val b = e.constraints((first as ConstrainedReference).id)
                val b1 = second as LambdaDimensionSource
                // The factory's result must be a SizeRule, or the cast fails.
                b.dimension = b1.factory.invoke(e) as SizeRule
                return Unit
            }
            11 -> {
                val y = o1 as Placeable.PlacementScope
                val c1 = first as ConstraintMeasurer
                val b1 = second as List<*>
                val d = c1.frameCache
                // frameCache is filled only once, while empty. It takes root children whose owner
                // is a Measurable, with each frame's position refreshed from its widget.
                if (d.isEmpty()) {
                    // Only root children whose owner is a Measurable get a frame entry. Other
                    // children are skipped, so their measurables are never found in the cache.
                    for (widget in c1.root.children as ArrayList<LayoutWidget>) {
                        val g01 = widget.owner
                        if (g01 !is Measurable) continue
                        val k1 = widget.frame
                        val a1 = k1.widget
                        if (a1 != null) {
                            // The frame's left and top are refreshed from its widget's current x
                            // and y before the rest of the frame is updated from the widget's
                            // frame.
                            k1.left = a1.x()
                            k1.top = a1.y()
                            a1.x()
                            a1.y()
                            k1.updateFrom(a1.frame)
                        }
                        d.put(g01, LayoutNodeEntry(k1))
                    }
                }
                // i2 is the last index. An empty list skips placement entirely.
                val i2 = -1 + b1.size
                if (i2 >= 0) {
                    var i3 = 0
                    while (true) {
                        val i4 = i3 + 1
                        val k0 = b1[i3] as Measurable
                        // Placement stops at the first measurable with no cached frame, so later
                        // measurables in the list are not placed in this pass.
                        val f = d[k0] ?: break
                        // Frames without any transform are placed without a graphics layer
                        val noTransform = f.pivotX.isNaN() && f.pivotY.isNaN() && f.rotationX.isNaN()
                                && f.rotationY.isNaN() && f.rotationZ.isNaN() && f.translationX.isNaN()
                                && f.translationY.isNaN() && f.translationZ.isNaN()
                                && f.scaleX.isNaN() && f.scaleY.isNaN() && f.alpha.isNaN()
                        val b2 = c1.placeables
                        if (noTransform) {
                            // Position comes from the cached frame's left and top.
                            val b3 = d[k0]!!.left
                            val c3 = d[k0]!!.top
                            // A measurable without a stored placeable is skipped, and the loop
                            // moves to the next one.
                            val placeable = b2[k0] as Placeable?
                            if (placeable != null) {
                                with(y) { placeable.place(IntOffset(b3, c3)) }
                            }
                        } else {
                            // Frames with any transform set are placed in a graphics layer whose
                            // block is built from the frame.
                            val layerBlock = IndexedLambda(f, 22)
                            val b3 = d[k0]!!.left
                            val c3 = d[k0]!!.top
                            // The z-index follows translationZ, and is 0 when it is NaN (unset).
                            // Example: translationZ 4.0 gives zIndex 4.0.
                            val zIndex = if (f.translationZ.isNaN()) 0.0f else f.translationZ
                            val placeable = b2[k0] as Placeable?
                            if (placeable != null) {
                                y.placeWithLayer(placeable, b3, c3, zIndex, layerBlock)
                            }
                        }
                        // The loop ends after index i2. Example: for three measurables i2 is 2, so
                        // indices 0, 1 and 2 are visited.
                        if (i4 > i2) {
                            break
                        }
                        i3 = i4
                    }
                }
                return Unit
            }
            13 -> {
                val navOptions = o1 as NavOptionsBuilder
                // Enter and exit animations come from the AnimBuilder filled in by the shared
                // block. Pop animations are fixed at -1 whatever that block sets.
                val enterExit = androidx.lifecycle.m1_2.e
                val animations = AnimBuilder()
                enterExit.invoke(animations)
                val values = navOptions.builder
                values.enterAnim = animations.enter
                values.exitAnim = animations.exit
                values.popEnterAnim = -1
                values.popExitAnim = -1
                val destination = first as NavDestination
                val controller = second as NavController
                var popUpToStart = false
                if (destination is NavGraph) {
                    // The sequence starts at the destination itself and follows parent links up to
                    // the root graph.
                    val hierarchy = generateSequence(
                        destination as NavDestination,
                        { it: NavDestination -> it.parent }
                    )
                    // Pop up to the start destination when the current destination lies outside this graph
                    popUpToStart = hierarchy.none { it == controller.currentDestination?.parent }
                }
                if (popUpToStart) {
                    val graph = controller.graph
                    // Walks from the graph's start destination through each nested graph's own
                    // start destination down to a leaf, and uses the leaf's id. If the start
                    // destination is not found the sequence is empty and last() throws.
                    val id = generateSequence(
                        graph.findDestination(graph.startDestinationId, true),
                        { it: NavDestination -> if (it is NavGraph) it.findNode(it.startDestinationId) else null }
                    ).last().id
                    val popUpAnim = androidx.lifecycle.m1_2.f
                    navOptions.popUpToId = id
                    // inclusive and saveState are then taken from PopUpToBuilder as configured by
                    // popUpAnim, which replaces this false.
                    navOptions.inclusive = false
                    // The second shared block configures a fresh PopUpToBuilder, and its inclusive
                    // and saveState flags are copied onto the options.
                    val popUpTo = PopUpToBuilder()
                    popUpAnim.invoke(popUpTo)
                    navOptions.inclusive = popUpTo.inclusive
                    navOptions.saveState = popUpTo.saveState
                }
                return Unit
            }
            // These selectors take o1 as a nullable Throwable, in the shape of a completion
            // handler.
            16, 19, 24, 28 -> {
                invoke(o1 as Throwable?)
                return Unit
            }
            // Selectors 20, 21 and 22 all go through fillEvent, which branches again on selector.
            // 22 reaches its last branch.
            20 -> {
                fillEvent(o1 as AnalyticsEvent)
                return Unit
            }
            21 -> {
                fillEvent(o1 as AnalyticsEvent)
                return Unit
            }

            22 -> {
                fillEvent(o1 as AnalyticsEvent)
                return Unit
            }
            23 -> {
                val e = o1 as RequestDefaults
                val urlString = first as String
                // The URL string is parsed into the request's URL builder, and then the captured
                // headers are copied into its headers.
                UrlParsing.takeFrom(e.url, urlString)
                val headers = second as Map<*, *>
                HeaderCopier(headers, 3).invoke(e.headers)
                return Unit
            }
            else -> {
                // Headers are appended in order: the captured header values first, then the
                // content's own headers, so both sets end up in the builder.
                val r = o1 as HeaderListBuilder
                r.appendAll(first as HeaderValues)
                r.appendAll((second as RequestContent).headers())
                return Unit
            }
        }
    }

    /**
     * Effect bodies: 9 repositions a popup, 14 builds an effect around a dialog host and entry,
     * and any other selector, which is 15 from invoke, observes an entry's lifecycle.
     */
    fun invoke(n0: DisposableEffectScope): DisposableEffectResult {
        val b1 = second
        val c1 = first

        return when (selector) {
            9 -> {
                val popup = c1 as PopupLayout
                popup.positionProvider = b1 as PopupPositionProvider
                // The position is recomputed at once after the provider is replaced, so the popup
                // does not keep the old placement.
                popup.updatePosition()
                IndexedEffect(3)
            }
            14 -> {
                val g = c1 as DialogHost
                val l = b1 as NavBackStackEntry
                CapturingEffect(10, g, l)
            }
            else -> {
                val list = b1 as List<*>
                val l = c1 as NavBackStackEntry
                // The observer is added to the entry's lifecycle when the effect starts. The
                // returned effect captures both the entry and the observer.
                val observer = EntryObserver(2, list, l)
                l.lifecycle.addObserver(observer)
                CapturingEffect(11, l, observer)
            }
        }
    }

    /**
     * Completion bodies. For selectors 1, 2, 3, 19 and 24 the throwable is ignored, and the body
     * runs whatever the outcome.
     */
    fun invoke(e4: Throwable?) {
        when (selector) {
            1 -> {
                val c1 = first as InputMethodSession
                // Marking the session disposed and closing its connections happen under one lock,
                // so no connection can be registered halfway through.
                synchronized(c1.lock) {
                    c1.disposed = true
                    val d = c1.connections
                    val c2 = d.size
                    // The do-while runs only when there are connections, and visits indices 0 up
                    // to size - 1 of the backing content.
                    if (c2 > 0) {
                        val a1 = d.content
                        var i = 0
                        do {
                            // Wrappers whose reference has been cleared are skipped. Live wrappers
                            // close their delegate and drop it, so it is closed once.
                            val r = (a1[i] as WeakReference<*>).get() as NullableInputConnectionWrapperApi21?
                            if (r != null) {
                                val b1: InputConnection? = r.delegate
                                if (b1 != null) {
                                    r.closeDelegate(b1)
                                    r.delegate = null
                                }
                            }
                        } while (++i < c2)
                    }
                    // The list is emptied after closing, and the node's completion is completed
                    // only after the lock is released.
                    c1.connections.clear()
                }
                (second as InputNode).state.completion.complete()
            }
            2 -> {
                val c1 = first as AndroidUiDispatcher
                val b1 = second as Choreographer.FrameCallback
                // Removes the callback from the dispatcher's queue under its lock, so it will not
                // run on the next frame.
                synchronized(c1.lock) {
                    c1.toRunOnFrame.remove(b1)
                }
            }
            3 -> {
                (first as AndroidUiFrameClock).choreographer.removeFrameCallback(second as Choreographer.FrameCallback)
            }
            // Bridges a finished Deferred to the captured target. A CancellationException tries
            // cancel(true), another throwable tries setException, and a null throwable passes
            // getCompleted(), which requires the Deferred to be already complete.
            16 -> {
                val c1 = first
                if (e4 != null) {
                    if (e4 is CancellationException) {
                        val k = c1 as androidx.concurrent.futures.k_2<Any?>
                        k.d = true
                        val b1 = k.b
                        // The three fields are cleared only when cancel or setException reports
                        // success.
                        if (b1 != null && b1.b.cancel(true)) {
                            k.a = null
                            k.b = null
                            k.c = null
                        }
                    } else {
                        val k = c1 as androidx.concurrent.futures.k_2<Any?>
                        k.d = true
                        val b1 = k.b
                        if (b1 != null && b1.b.setException(e4)) {
                            k.a = null
                            k.b = null
                            k.c = null
                        }
                    }
                } else {
                    (c1 as androidx.concurrent.futures.k_2<Any?>).a((second as Deferred<*>).getCompleted())
                }
            }
            19 -> {
                // The cancellation signal may be null. The job is cancelled with no cause in every
                // case.
                val c12: CancellationSignal? = first as CancellationSignal?
                c12?.cancel()
                (second as Job).cancel(null)
            }
            // Logs the current device and session values, then passes the same values to the
            // replay plugin. A null device id is replaced by a fixed test string.
            24 -> {
                val amplitude = first as com.amplitude.core.Amplitude
                val k1 = amplitude.k
                val s1 = amplitude.c()
                val d = first as com.amplitude.android.Amplitude
                val g = d.g as Timeline
                k1.a("SessionReplayPlugin Amplitude.isBuilt deviceId=" + s1 + " sessionId=" + g.f())
                val b1 = second as ReplayPlugin
                val s3 = amplitude.c()
                b1.sessionReplay.setDeviceId(s3 ?: "session-replay-test-device-id")
                val g1 = d.g as Timeline
                b1.sessionReplay.setSessionId(g1.f())
            }
            else -> {
                // Only a non-null throwable marks the status as an error. Normal completion leaves
                // the status unchanged.
                if (e4 != null) {
                    (first as ResultUtils).status.update(SerializationHelper.ERROR)
                }
            }
        }
    }

    // Looks the font up in both cache levels under the cache lock
    private fun cachedTypeface(cache: AsyncTypefaceCache, font: Font): AsyncTypefaceCache.AsyncTypefaceResult? =
        synchronized(cache.cacheLock) {
            // Looks in the result cache first and in the permanent cache second, returning the
            // first entry found, or null if neither has the font.
            val key = AsyncTypefaceCache.Key(font)
            cache.resultCache.get(key) as AsyncTypefaceCache.AsyncTypefaceResult? ?: cache.permanentCache.get(key) as AsyncTypefaceCache.AsyncTypefaceResult?
        }

    // Closest weight to target within [min, max]; an exact match wins, otherwise the lighter or heavier neighbour as preferred
    private fun closestWeight(
        candidates: List<Font>,
        target: Int,
        min: FontWeight?,
        max: FontWeight?,
        preferLighter: Boolean
    ): FontWeight? {
        // Tracks the heaviest weight below the target and the lightest weight above it, among
        // candidates inside the optional bounds.
        var lighter: FontWeight? = null
        var heavier: FontWeight? = null
        for (i in candidates.indices) {
            val weight = (candidates[i] as ResourceFont).weight
            if (min != null && weight.value < min.value) continue
            if (max != null && weight.value > max.value) continue
            if (weight.value < target) {
                if (lighter == null || weight.value > lighter.value) {
                    lighter = weight
                }
            } else {
                // In this branch the weight is at least the target, so this test succeeds only on
                // an exact match, which returns at once. Example: a target of 400 with a W400
                // candidate returns W400.
                if (weight.value <= target) {
                    return weight
                }
                if (heavier == null || weight.value < heavier.value) {
                    heavier = weight
                }
            }
        }
        // Example: a target of 500 with W300 and W700, and preferLighter false, gives W700. With
        // preferLighter true it gives W300. With no candidates inside the bounds it returns null.
        return if (preferLighter) lighter ?: heavier else heavier ?: lighter
    }
}
