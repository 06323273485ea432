package app.episode.actions

import android.content.Context
import app1001.common.domain.model.subscription.ActivateSubscriptionRequest
import app1001.common.domain.model.subscription.PremiumContentType
import app.episode.actions.a1_2
import app.episode.actions.e1_2
import app.episode.actions.h1_2
import app.episode.actions.i1_2
import app.episode.actions.i_2
import app.episode.actions.n_2
import app.episode.actions.r_2
import app.episode.actions.y_2
import app.episode.actions.z0_2
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.view.BaseVideoView
import com.google.accompanist.pager.PagerState
import i1.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.lambdas.h8_2
import app.lambdas.q3_2
import app.lambdas.t3_2
import app.lambdas.z3_2
import tv.app1001.android.R
import w0.Composer
import w0.m3_2
import w0.s2_2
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
     * This constructor takes its arguments in a different order from the primary one. The leading
     * value becomes second and the function becomes first, so SubscriptionLambda(x, f, 3) equals
     * SubscriptionLambda(3, f, x).
     */
    constructor(second: Any?, function: (Any?, Any?, Any?) -> Any?, branch: Int) : this(branch, function, second)

    /**
     * Body for any branch the composable invoke does not list; from the dispatcher above, that
     * means branch 28 and up. first must be an m3_2 whose value is a k8.b_2, and second the
     * see-all callback.
     */
    private fun renderSection(composer: Composer, changed: Int) {
        // Uses the 0xb mask like branch 13 onward, so changed 2 may skip while changed 10 always
        // renders.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as w0.o_2
            if (composerImpl.B()) {
                composerImpl.Q()
                return
            }
        }
        val companion = i1.k_2.b
        val filled = androidx.compose.foundation.layout.d_2.f(companion)
        val horizontal = en.c_2.d
        val vertical = en.c_2.h
        val padded = androidx.compose.foundation.layout.a.o(filled, a1_2(horizontal, vertical, horizontal, vertical))
        val state = first as m3_2
        // The arrangement switches on e(state).g between two n_2 constants.
        val arrangement: i_2 = if (hn.t_2.e(state).g) n_2.g else n_2.a
        val alignment = fa.f_2.S
        val onSeeAll = second as (Any?) -> Any?
        val rowPolicy = e1_2.a(arrangement, alignment, composer, 48)
        val composerImpl = composer as w0.o_2
        val compoundKey = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = lb.a.k1(composer, padded)
        val nodeFactory = g2.e_2.b
        // Checked once; the same result also guards the nested row node below.
        val applierOk = composerImpl.a_2 is w0.e_2
        if (!applierOk) {
            rh.i0_2.m0()
            throw NullPointerException()
        }
        // a0 runs first, then either m(nodeFactory) or j0() depending on O. The setters that
        // follow run on both paths.
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = g2.e_2.f
        rh.i0_2.R0(composer, rowPolicy, setMeasurePolicy)
        val setLocalMap = g2.e_2.e
        rh.i0_2.R0(composer, localMap, setLocalMap)
        val setCompoundKey = g2.e_2.i
        // The compound key is written only when O is true or L() returns a different key.
        if (composerImpl.O || composerImpl.L() != compoundKey) {
            l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
        }
        val setModifier = g2.e_2.c
        rh.i0_2.R0(composer, materialized, setModifier)
        val rowScope = i1_2.a
        // There are three outcomes, each in its own W group closed by s(false). Live content with
        // a non-empty c gets a nested row with the title. Otherwise a non-empty title with a
        // non-empty c gets the title alone. Anything else emits an empty group, and an empty c
        // always does.
        if (hn.t_2.e(state).a_2.isLiveContent() && !(state.value as k8.b_2).c.isEmpty()) {
            composerImpl.W(1565640196)
            val innerPolicy = e1_2.a(n_2.g(10f), fa.f_2.R, composer, 6)
            val innerKey = composerImpl.P
            val innerLocalMap = composerImpl.n()
            val innerModifier = lb.a.k1(composer, companion)
            if (!applierOk) {
                rh.i0_2.m0()
                throw NullPointerException()
            }
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.j0()
            }
            rh.i0_2.R0(composer, innerPolicy, setMeasurePolicy)
            rh.i0_2.R0(composer, innerLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.L() != innerKey) {
                l3.g_2.w(innerKey, composerImpl, innerKey, setCompoundKey)
            }
            rh.i0_2.R0(composer, innerModifier, setModifier)
            hn.t_2.a(composer, 0)
            mn.b_2.x(
                (state.value as k8.b_2).a_2.title, 0L, null, null,
                rowScope.c(androidx.compose.foundation.layout.d_2.v(companion, null, 3), 0.8f, false), 2, 1, composer,
                1769472, 14
            )
            // s(true) closes the nested row node first, then s(false) closes its W group.
            composerImpl.s(true)
            composerImpl.s(false)
        } else if ((state.value as k8.b_2).a_2.title.length > 0 && !(state.value as k8.b_2).c.isEmpty()) {
            composerImpl.W(1566292281)
            mn.b_2.x(
                (state.value as k8.b_2).a_2.title, 0L, null, null,
                rowScope.c(androidx.compose.foundation.layout.d_2.v(companion, null, 3), 0.8f, false), 2, 1, composer,
                1769472, 14
            )
            composerImpl.s(false)
        } else {
            composerImpl.W(1566676681)
            composerImpl.s(false)
        }
        composerImpl.W(-365102374)
        // The see-all text appears only when value.g is true. The group opened just above is
        // closed at the end in both cases.
        if ((state.value as k8.b_2).g) {
            composerImpl.W(-365099519)
            val builder = o2.c_2()
            composerImpl.W(-365097844)
            val styleIndex = builder.f(
                o2.a0_2(h2.a1_2.e1(composer).c(), kotlin.jvm.internal.k_2.o1(18), t2.d0_2.p)
            )
            // The finally block pops the style even if the string lookup throws, so the push and
            // pop always pair.
            try {
                builder.b(z6.c_2.b(R.string.seeAll, composer, 0))
            } finally {
                builder.d(styleIndex)
            }
            composerImpl.s(false)
            val seeAllText = builder.g()
            composerImpl.s(false)
            composerImpl.W(-365080877)
            // Rebuilt when onSeeAll or state changes, or when the slot is empty.
            val changedArgs = composerImpl.g(onSeeAll) or composerImpl.g(state)
            var remembered = composerImpl.L()
            if (changedArgs || remembered == ri.p_2.K) {
                remembered = hn.o_2(onSeeAll, state, 0)
                composerImpl.g0(remembered)
            }
            val onClick = remembered as (Any?) -> Any?
            composerImpl.s(false)
            yg.g0_2.e(seeAllText, null, null, false, 0, 0, null, onClick, composer, 0, 126)
        }
        // s(false) closes the see-all group; s(true) then closes the outer row node.
        composerImpl.s(false)
        composerImpl.s(true)
    }

    /**
     * Branch 14 builds the subscription call; every other branch builds the favorites call, which
     * from invoke means only 15.
     */
    fun buildUrl(urlBuilder: ne.a0_2, other: ne.a0_2) {
        when (branch) {
            14 -> {
                ne.l_2.g(urlBuilder, "svod/subscription")
                val request = second as ActivateSubscriptionRequest
                val jsonBuilder = p9.p_2(5)
                lb.a.r1(jsonBuilder, "productId", request.productId)
                lb.a.r1(jsonBuilder, "purchaseTime", request.purchaseTime)
                lb.a.r1(jsonBuilder, "purchaseToken", request.purchaseToken)
                lb.a.r1(jsonBuilder, "sourceId", request.sourceId)
                lb.a.r1(jsonBuilder, "signature", request.signature)
                lb.a.r1(jsonBuilder, "source", request.source)
                val body = jsonBuilder.a()
                val httpRequest = first as ke.c_2
                // body is assigned to d on both paths. Only the next step differs: a(null) when
                // body is a pe.e_2, otherwise ub.m_2.j with the qk.x_2 class information.
                if ((body as Any) is pe.e_2) {
                    httpRequest.d = body
                    httpRequest.a(null)
                } else {
                    httpRequest.d = body
                    val kClass = qk.x_2::class
                    ub.m_2.j(qk.x_2::class.java, rh.i0_2.i0(kClass), kClass, httpRequest)
                }
                // p runs only after the body has been attached.
                ri.p_2.p(httpRequest)
            }
            else -> {
                // locale comes from second's a_2 and is added before the path. first must be the
                // ke.c_2 that is passed to p.
                urlBuilder.j.d("locale", (second as w8.b1_2).a_2)
                ne.l_2.g(urlBuilder, "svod/accounts/favorites")
                ri.p_2.p(first as ke.c_2)
            }
        }
    }

    /**
     * Dispatcher for the two-argument function type. Most branches unbox p2 to an Int and forward
     * to the composable invoke. Branches 1 and 3 go to the measure overload, and 14 and 15 go to
     * buildUrl. Branch 16 returns a Boolean; every other branch returns Unit. An argument of the
     * wrong type fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            1 -> return invoke(p1 as e2.i1_2, p2 as b3.a)
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            3 -> return invoke(p1 as e2.i1_2, p2 as b3.a)
            4 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                // p1 is unboxed to a Float. A p1 that is not a Number fails here with
                // ClassCastException.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val offset = first as Ref.FloatRef
                // Only what second's a returns is added to the offset, so any part of the delta it
                // does not return is seen again on the next call. Example: offset 10 and value 25
                // give delta 15. If a(15) returns 12, the offset becomes 22, and a later value of
                // 25 gives delta 3.
                val delta = value - offset.element
                val consumed = (second as y.n1_2).a(delta)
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
                buildUrl(p1 as ne.a0_2, p2 as ne.a0_2)
                return Unit
            }
            15 -> {
                buildUrl(p1 as ne.a0_2, p2 as ne.a0_2)
                return Unit
            }
            16 -> {
                val previous: Any = p1 as ai.m_2
                val next: Any = p2 as ai.m_2
                // Returns true only when previous equals first and next equals second. A match on
                // one side alone gives false.
                return previous == (first as ai.b_2) && next == (second as ai.b_2)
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
            20 -> {
                // first receives the code before the index is stored, so second still holds the
                // previous index while the callback runs.
                val code = p1 as String
                val index = (p2 as Number).toInt()
                (first as (String) -> Any?).invoke(code)
                (second as w0.i1_2).value = index
                return Unit
            }
            21 -> {
                // p1 is unboxed to the page number handed to gm.h_2 together with the captured
                // PagerState.
                val page = (p1 as Number).toInt()
                sg.d_2.K2(first as bk.e0_2, null, 0, gm.h_2(second as PagerState, page, null), 3)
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
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        val centerAlignment = fa.f_2.y
        val emptyValue = ri.p_2.K
        val companion = i1.k_2.b
        when (branch) {
            0 -> {
                // The body is skipped only when changed masked with 3 equals 2 and B() is true;
                // every other value runs it. Example: changed 2 or 10 can skip here, while changed
                // 3 always runs.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                (first as (Any?, Any?, Any?) -> Any?).invoke(second as y_2, composer, 0)
                return
            }
            2 -> {
                var present = true
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val itemProvider = first as e0.j0_2
                val items = itemProvider.b.invoke() as e0.k0_2
                val itemContent = second as e0.i0_2
                var index = itemContent.c
                val count = items.a()
                val key = itemContent.a
                // The cached index c is reused only when it lies inside the list and still maps to
                // the same key; otherwise the key is looked up again. Example: c = 5 with count 3
                // forces a lookup even if the key still exists.
                if (index >= count || items.c(index) != key) {
                    index = items.b(key)
                    // A lookup that returns -1 leaves c holding its old value; only a found index
                    // is written back.
                    if (index != -1) {
                        itemContent.c = index
                    }
                }
                // An index of -1 means the key is absent. Nothing is composed for it, and
                // o(changedPresent) runs in place of the item content.
                if (index == -1) {
                    present = false
                }
                val composerImpl = composer as w0.o_2
                // The Z(present) opened here is closed by v() below. The W group and its s(false)
                // must stay between the two.
                composerImpl.Z(present)
                val changedPresent = composerImpl.h(present)
                composerImpl.W(-869707859)
                if (present) {
                    composerImpl.W(-2120139493)
                    androidx.compose.foundation.lazy.layout.a.g(items, itemProvider.a, index, itemContent.a, composerImpl, 0)
                    composerImpl.s(false)
                } else {
                    composerImpl.o(changedPresent)
                }
                composerImpl.s(false)
                composerImpl.v()
                val changedContent = composerImpl.i(itemContent)
                var remembered = composerImpl.L()
                // The lambda is rebuilt only when itemContent changes or the slot still holds
                // ri.p_2.K. A new items list alone keeps the old lambda.
                if (changedContent || remembered == emptyValue) {
                    remembered = s.h0_2(itemContent, 16)
                    composerImpl.g0(remembered)
                }
                // This runs for present and absent items alike, always with the key taken from
                // itemContent.
                h2.a1_2.q(key, remembered as (Any?) -> Any?, composerImpl)
                return
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val scope = second as e0.f1_2
                val holder = bk.f0_2.Y0(composer)
                // holder is stored into scope.b before first runs, so the content reads the value
                // from this pass.
                scope.b.value = holder
                (first as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
                return
            }
            6 -> {
                val hiddenAlpha = 0.0f
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val semantics = m2.l_2.a(companion, false, q3_2.o)
                val popupState = first as r0.g_2
                val composerImpl = composer as w0.o_2
                val changedState = composerImpl.i(popupState)
                var remembered = composerImpl.L()
                // Keyed on popupState only; no other input rebuilds this lambda.
                if (changedState || remembered == emptyValue) {
                    remembered = r0.c_2(popupState, 1)
                    composerImpl.g0(remembered)
                }
                // Alpha is 1 while popupState.j holds true and 0 otherwise. The node and its
                // content are emitted in both cases; only the alpha changes.
                val modifier = androidx.compose.ui.draw.a.a(
                    androidx.compose.ui.layout.a.l(semantics, remembered as (Any?) -> Any?),
                    if (popupState.j.value as Boolean) 1.0f else hiddenAlpha
                )
                val content = e1.c_2.c(1347607057, r0.d_2(second as m3_2, 0), composerImpl)
                val boxPolicy = w.g1_2.g
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composerImpl, modifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composerImpl, boxPolicy, g2.e_2.f)
                rh.i0_2.R0(composerImpl, localMap, g2.e_2.e)
                val setCompoundKey = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                rh.i0_2.R0(composerImpl, materialized, g2.e_2.c)
                content.invoke(composerImpl, 6)
                composerImpl.s(true)
                return
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // The pane title is read from R.string.m3c_dialog, and the semantics lambda below
                // is rebuilt only when that string changes.
                val paneTitle = androidx.compose.material3.internal.a.e(R.string.m3c_dialog, composer)
                val sized = androidx.compose.foundation.layout.d_2.q(first as Modifier, t0.b_2.a_2, 0.0f, t0.b_2.b, 10)
                val composerImpl = composer as w0.o_2
                val changedTitle = composerImpl.g(paneTitle)
                var remembered = composerImpl.L()
                if (changedTitle || remembered == emptyValue) {
                    remembered = w.i1_2(paneTitle, 1)
                    composerImpl.g0(remembered)
                }
                val modifier = sized.then(m2.l_2.a(companion, false, remembered as (Any?) -> Any?))
                val content = second as (Any?, Any?) -> Any?
                val boxPolicy = r_2.e(centerAlignment, true)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composerImpl, modifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composerImpl, boxPolicy, g2.e_2.f)
                rh.i0_2.R0(composerImpl, localMap, g2.e_2.e)
                val setCompoundKey = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                rh.i0_2.R0(composerImpl, materialized, g2.e_2.c)
                content.invoke(composerImpl, 0)
                composerImpl.s(true)
                return
            }
            8 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.d_2.a(companion, t0.g_2.b, t0.g_2.c), second as z0_2
                )
                val arrangement = n_2.e
                val alignment = fa.f_2.S
                val content = first as (Any?, Any?, Any?) -> Any?
                val rowPolicy = e1_2.a(arrangement, alignment, composer, 54)
                val composerImpl = composer as w0.o_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composer, rowPolicy, g2.e_2.f)
                rh.i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompoundKey = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                rh.i0_2.R0(composer, materialized, g2.e_2.c)
                content.invoke(i1_2.a, composer, 6)
                composerImpl.s(true)
                return
            }
            9 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                da.e_2.t(first)
                throw NullPointerException()
            }
            10 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // visible is read from first's f on every pass. When it is false, content is not
                // composed and o(changedVisible) runs inside the Z/v bracket instead.
                val visible = (first as e2.z_2).f.value as Boolean
                val content = second as (Any?, Any?) -> Any?
                val composerImpl = composer as w0.o_2
                composerImpl.Z(visible)
                val changedVisible = composerImpl.h(visible)
                composerImpl.W(-869707859)
                if (visible) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.o(changedVisible)
                }
                composerImpl.s(false)
                composerImpl.v()
                return
            }
            11 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val icon = a3.b_2.a
                val keys = first as Array<Any?>
                val composerImpl = composer as w0.o_2
                val changedKeys = composerImpl.i(keys)
                val state = second as w0.f1_2
                var remembered = composerImpl.L()
                // Only keys are checked. A different state object with the same keys keeps the
                // previously remembered lambda.
                if (changedKeys || remembered == emptyValue) {
                    remembered = w.w0_2(21, state, keys)
                    composerImpl.g0(remembered)
                }
                t3_2.a(icon, remembered as () -> Any?, null, null, null, null, 0L, 0L, null, composerImpl, 6, 508)
                return
            }
            12 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val semantics = m2.l_2.a(companion, false, o2.y_2.P)
                val popupLayout = first as e3.n_2
                val composerImpl = composer as w0.o_2
                val changedLayout = composerImpl.i(popupLayout)
                var remembered = composerImpl.L()
                if (changedLayout || remembered == emptyValue) {
                    remembered = e3.d_2(popupLayout, 1)
                    composerImpl.g0(remembered)
                }
                // The popup stays at alpha 0 until popupLayout.canCalculatePosition is true. The
                // node and content are emitted either way.
                val modifier = androidx.compose.ui.draw.a.a(
                    androidx.compose.ui.layout.a.l(semantics, remembered as (Any?) -> Any?),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                val content = e1.c_2.c(606497925, r0.d_2(second as m3_2, 4), composerImpl)
                val boxPolicy = w.g1_2.i
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composerImpl, modifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composerImpl, boxPolicy, g2.e_2.f)
                rh.i0_2.R0(composerImpl, localMap, g2.e_2.e)
                val setCompoundKey = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                rh.i0_2.R0(composerImpl, materialized, g2.e_2.c)
                content.invoke(composerImpl, 6)
                composerImpl.s(true)
                return
            }
            13 -> {
                // From here on the mask is 0xb, so bit 3 must also be clear before skipping.
                // Example: changed 10 passes the mask-3 test above but fails this one, so it
                // always runs.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                (first as n5.f_2).b.invoke(second as l5.l_2, composer, 8)
                return
            }
            17 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.n(companion, 24f)
                val context = first as Context
                val item = second as u6.f_2
                val drawableName = item.b
                // Starts as the placeholder, so a blank name, an unknown name or any exception
                // below still yields an icon.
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
                z3_2.a(sg.d_2.m3(iconRes, composer, 0), item.a_2, modifier, 0L, composer, 392, 8)
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // second is composed only when isOsn() is false; otherwise this branch emits
                // nothing.
                if (!(first as PremiumContentType).isOsn()) {
                    (second as (Any?, Any?) -> Any?).invoke(composer, 0)
                }
                return
            }
            19 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // The clear button is emitted only for non-empty text; empty text emits no node.
                // Branch 25 has the same layout but reads the text from a plain String.
                if ((first as u2.f0_2).a_2.a.length > 0) {
                    val modifier = androidx.compose.foundation.a.e(companion, h2.a1_2.e1(composer).j(), i0.g_2.a)
                    val onClear = second as (Any?) -> Any?
                    val boxPolicy = r_2.e(centerAlignment, false)
                    val composerImpl = composer as w0.o_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = lb.a.k1(composer, modifier)
                    val nodeFactory = g2.e_2.b
                    if (composerImpl.a_2 !is w0.e_2) {
                        rh.i0_2.m0()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    rh.i0_2.R0(composer, boxPolicy, g2.e_2.f)
                    rh.i0_2.R0(composer, localMap, g2.e_2.e)
                    val setCompoundKey = g2.e_2.i
                    if (composerImpl.O || composerImpl.L() != compoundKey) {
                        l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    rh.i0_2.R0(composer, materialized, g2.e_2.c)
                    val clearIcon = n5.i_2.V()
                    val tint = h2.a1_2.e1(composer).e()
                    val iconModifier = androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.layout.a.p(companion, 2f), 16f
                    )
                    composerImpl.W(-17619773)
                    val changedClear = composerImpl.g(onClear)
                    var remembered = composerImpl.L()
                    if (changedClear || remembered == emptyValue) {
                        remembered = g2.f1_2(21, onClear)
                        composerImpl.g0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composerImpl.s(false)
                    z3_2.b(
                        clearIcon, "clear text", androidx.compose.foundation.a.m(iconModifier, false, null, onClick, 7),
                        tint, composer, 48, 0
                    )
                    composerImpl.s(true)
                }
                return
            }
            22 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val player = first as jm.j_2
                val collectedState = kotlin.jvm.internal.k_2.I0(player.b, composer)
                val secondCollectedState = kotlin.jvm.internal.k_2.I0(player.i, composer)
                val composerImpl = composer as w0.o_2
                composerImpl.W(-1220244339)
                var rememberedIcon = composerImpl.L()
                // Created only while the slot is empty, starting at R.drawable.ic_play. Later
                // passes reuse the same state, so changes made to it survive recomposition.
                if (rememberedIcon == emptyValue) {
                    rememberedIcon = rh.i0_2.D0(R.drawable.ic_play)
                    composerImpl.g0(rememberedIcon)
                }
                val iconState = rememberedIcon as w0.f1_2
                var rememberedCounter = a3.a.f(composerImpl, false, -1220241381)
                if (rememberedCounter == emptyValue) {
                    // The counter starts at 330 and is never re-created by this body. The same
                    // state is handed to jm.d_2 and jm.g_2.
                    rememberedCounter = rh.i0_2.D0(330)
                    composerImpl.g0(rememberedCounter)
                }
                val counterState = rememberedCounter as w0.f1_2
                composerImpl.s(false)
                val view = second as BaseVideoView
                val eventEmitter: EventEmitter = view.eventEmitter
                composerImpl.W(-1220238626)
                // The play and pause callbacks are each remembered once, with no keys. Both are
                // built over iconState, with tags 0 and 1.
                var rememberedOnPlay = composerImpl.L()
                if (rememberedOnPlay == emptyValue) {
                    rememberedOnPlay = jm.c_2(iconState, 0)
                    composerImpl.g0(rememberedOnPlay)
                }
                val onPlay = rememberedOnPlay as (Any?) -> Any?
                composerImpl.s(false)
                eventEmitter.on("didPlay", k4.b_2(4, onPlay))
                val eventEmitter1: EventEmitter = view.eventEmitter
                composerImpl.W(-1220234755)
                var rememberedOnPause = composerImpl.L()
                if (rememberedOnPause == emptyValue) {
                    rememberedOnPause = jm.c_2(iconState, 1)
                    composerImpl.g0(rememberedOnPause)
                }
                val onPause = rememberedOnPause as (Any?) -> Any?
                composerImpl.s(false)
                eventEmitter1.on("didPause", k4.b_2(5, onPause))
                h2.a1_2.H((counterState as s2_2).j(), jm.d_2(player, counterState, null), composerImpl)
                en.m_2.a(
                    null, null,
                    e1.c_2.c(
                        1992156811,
                        jm.g_2(collectedState, player, secondCollectedState, iconState, view, counterState),
                        composerImpl
                    ),
                    composerImpl, 384, 3
                )
                return
            }
            23 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.f(companion), 16f
                )
                val arrangement = n_2.e
                val function = first as KFunction
                val intState = second as w0.i1_2
                val columnPolicy = e1_2.a(arrangement, fa.f_2.R, composer, 6)
                val composerImpl = composer as w0.o_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composer, columnPolicy, g2.e_2.f)
                rh.i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompoundKey = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                rh.i0_2.R0(composer, materialized, g2.e_2.c)
                composerImpl.W(1723592288)
                val changedFunction = composerImpl.g(function)
                var remembered = composerImpl.L()
                // Keyed on function only. A different intState keeps the old click lambda.
                if (changedFunction || remembered == emptyValue) {
                    remembered = cl.n_2(function, intState, 3)
                    composerImpl.g0(remembered)
                }
                val onClick = remembered as () -> Any?
                composerImpl.s(false)
                n5.i_2.e(onClick, null, false, null, null, null, null, null, null, rm.a.d, composer, 805306368, 510)
                composerImpl.s(true)
                return
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                val modifier = first as Modifier
                val alignment = fa.f_2.L
                val onClick = second as () -> Any?
                val boxPolicy = r_2.e(alignment, false)
                val composerImpl = composer as w0.o_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = lb.a.k1(composer, modifier)
                val nodeFactory = g2.e_2.b
                if (composerImpl.a_2 !is w0.e_2) {
                    rh.i0_2.m0()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                rh.i0_2.R0(composer, boxPolicy, g2.e_2.f)
                rh.i0_2.R0(composer, localMap, g2.e_2.e)
                val setCompoundKey = g2.e_2.i
                if (composerImpl.O || composerImpl.L() != compoundKey) {
                    l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                rh.i0_2.R0(composer, materialized, g2.e_2.c)
                bn.n0_2.b(onClick, composer, 0)
                composerImpl.s(true)
                return
            }
            25 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Same layout as branch 19, with first itself as the text; an empty string emits
                // nothing.
                if ((first as String).length > 0) {
                    val modifier = androidx.compose.foundation.a.e(companion, h2.a1_2.e1(composer).j(), i0.g_2.a)
                    val onClear = second as (Any?) -> Any?
                    val boxPolicy = r_2.e(centerAlignment, false)
                    val composerImpl = composer as w0.o_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = lb.a.k1(composer, modifier)
                    val nodeFactory = g2.e_2.b
                    if (composerImpl.a_2 !is w0.e_2) {
                        rh.i0_2.m0()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    rh.i0_2.R0(composer, boxPolicy, g2.e_2.f)
                    rh.i0_2.R0(composer, localMap, g2.e_2.e)
                    val setCompoundKey = g2.e_2.i
                    if (composerImpl.O || composerImpl.L() != compoundKey) {
                        l3.g_2.w(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    rh.i0_2.R0(composer, materialized, g2.e_2.c)
                    val clearIcon = n5.i_2.V()
                    val tint = h2.a1_2.e1(composer).e()
                    val iconModifier = androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.layout.a.p(companion, 2f), 16f
                    )
                    composerImpl.W(1078198884)
                    val changedClear = composerImpl.g(onClear)
                    var remembered = composerImpl.L()
                    if (changedClear || remembered == emptyValue) {
                        remembered = g2.f1_2(22, onClear)
                        composerImpl.g0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composerImpl.s(false)
                    z3_2.b(
                        clearIcon, "clear text", androidx.compose.foundation.a.m(iconModifier, false, null, onClick, 7),
                        tint, composer, 48, 0
                    )
                    composerImpl.s(true)
                }
                return
            }
            26 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                (first as (Any?, Any?, Any?) -> Any?).invoke(second as h1_2, composer, 0)
                return
            }
            27 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as w0.o_2
                    if (composerImpl.B()) {
                        composerImpl.Q()
                        return
                    }
                }
                // Nothing is drawn when first is null.
                val number = first as Int?
                if (number != null) {
                    val onClick = second as () -> Any?
                    val value = number.toInt()
                    n5.i_2.x(onClick, null, null, e1.c_2.c(902285855, h8_2(value, 4), composer), composer, 805306368, 510)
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
     * Measure overload. Branch 1 wraps the content; any other branch takes the e0 path, which
     * needs first to be an e0.j0_2 and second to return an e2.m0_2.
     */
    fun invoke(scope: e2.i1_2, constraints: b3.a): e2.m0_2 {
        when (branch) {
            1 -> {
                val constraintsScope = y_2(scope, constraints)
                // Wraps first in a branch-0 instance whose second is the y_2 built from this
                // pass's scope and constraints. Branch 0 casts second back to y_2, so the two
                // branches must stay in step.
                val content = SubscriptionLambda(0, first as (Any?, Any?, Any?) -> Any?, constraintsScope)
                val measurables = scope.f(Unit, e1.b_2(-1945019079, content, true))
                return (second as e2.l0_2).measure(scope, measurables, constraints)
            }
            else -> {
                val measureScope = e0.o0_2(first as e0.j0_2, scope)
                return (second as (Any?, Any?) -> Any?).invoke(measureScope, constraints) as e2.m0_2
            }
        }
    }
}
