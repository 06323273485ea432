/*
 * Renders several lazy list and pager bodies from one lambda class, where kind picks the body and
 * the three captures are cast to what that body needs. Compose calls the four-argument generic
 * invoke: kind 1 draws one pager page directly, and every other kind forwards to the typed invoke,
 * which switches on kind again for program rows (0), subscription menu rows (2) and plan option
 * rows (any other value). Each body first folds its inputs' change state into a dirty mask and
 * returns early when nothing changed and the composer is skipping. Callbacks for child composables
 * are stored with rememberedValue and rebuilt only when their inputs change.
 */
package app.compose.preview

import androidx.compose.foundation.lazy.LazyItemScope
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.SubscriptionType
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.invokeComposable
import app.ui.theme.ResponsiveDimens
import app.ui.compose.ProfileUtils
import app.programlist.ProgramListViewState
import app.player.LoadingPlaceholders
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import sg.SharedFunctions
import app.di.ActionLambda
import tv.app1001.android.R
import app.player.ui2.CallbackAdapter
import subscription.ui.ActiveSubscriptionItem
import subscription.ui.ManageSubscriptionViewState
import subscription.ui.SubscriptionMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.subscription.SubscriptionViewState
import kotlin.Unit
import app.strings.StringResourcesKt

/**
 * The captures are untyped and each kind casts them differently, so pairing a kind with another
 * kind's captures fails with ClassCastException at the first cast.
 */
class PagerItemContent(
    @JvmField val firstCapture: Any?,
    @JvmField val kind: Int,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val unit = Unit
        // kind selects which pager page or list item this lambda renders
        when (kind) {
            0 -> {
                invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return unit
            }
            1 -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When bits 4 to 6 of changed are 0, 32 (page changed) or 16 (unchanged) is added,
                // and masking with 0x2d1 must leave exactly 144. With changed 128 and the same
                // page, 144 results and the page may skip; with a new page, 160 masked gives 128,
                // so it recomposes.
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(page)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // thirdCapture holds the program list view state; reading its value during
                // composition ties this page to it, so a new value recomposes the page.
                val programsState = thirdCapture as State<*>
                // Only the page at selectedChannelIndex shows real content, and only once programs
                // are loaded and not empty; with selectedChannelIndex 2, page 1 or a loading state
                // falls through to the placeholder list.
                if (page == SharedFunctions.getViewState(programsState).selectedChannelIndex &&
                    (programsState.value as ProgramListViewState).programs.isNotEmpty() &&
                    !(programsState.value as ProgramListViewState).isLoading
                ) {
                    val composerImpl = composer as Composer
                    // Each branch opens its own replace group with a distinct key, so the content
                    // and placeholder branches keep their remembered values apart; this group
                    // closes at the end of the branch.
                    composerImpl.startReplaceGroup(986157515)
                    val modifier =
                        Modifier.fillMaxSize().padding(
                            horizontal = ResponsiveDimens.getSidePadding(composerImpl).dp,
                        )
                    val channel: Channel =
                        (programsState.value as ProgramListViewState).channels[(programsState.value as ProgramListViewState).selectedChannelIndex]
                    val programs = (programsState.value as ProgramListViewState).programs
                    val listState = firstCapture as LazyListState
                    composerImpl.startReplaceGroup(-1769289466)
                    val onChannelClick = secondCapture as Function1<*, *>
                    // The click wrapper is kept in the slot table and rebuilt only when
                    // onChannelClick changes or nothing is stored yet, so ChannelPrograms receives
                    // the same callback object across recompositions.
                    val clickChanged = composerImpl.changed(onChannelClick)
                    var rememberedClick = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = CallbackAdapter(23, onChannelClick)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // ChannelPrograms gets the selected channel, its programs, the padded
                    // full-size modifier, the shared listState from firstCapture and the
                    // remembered click.
                    SharedFunctions.ChannelPrograms(
                        channel,
                        programs,
                        modifier,
                        listState,
                        0.0f,
                        onClick,
                        composerImpl,
                        Channel.`$stable` or 0x40,
                        16,
                    )
                    val startingProgramIndex = (programsState.value as ProgramListViewState).startingProgramIndex
                    composerImpl.startReplaceGroup(-1769280557)
                    // The effect body is rebuilt when either the state object or the list state
                    // object changes, so it closes over the current pair.
                    val keysChanged = composerImpl.changed(programsState) or composerImpl.changed(listState)
                    var rememberedEffect = composerImpl.rememberedValue()
                    if (keysChanged || rememberedEffect === empty) {
                        rememberedEffect = SelectedChannelCollector(programsState, listState, null)
                        composerImpl.updateRememberedValue(rememberedEffect)
                    }
                    val effect = rememberedEffect as Function2<*, *, *>
                    composerImpl.endReplaceGroup()
                    // LaunchedEffect restarts only when startingProgramIndex changes, cancelling
                    // the previous coroutine; a rebuilt effect body is picked up only at such a
                    // restart, and the coroutine is cancelled when this branch leaves composition.
                    invokeComposable(composerImpl, 0) { LaunchedEffect(startingProgramIndex, effect as suspend CoroutineScope.() -> Unit) }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(985620998)
                    val sidePadding = ResponsiveDimens.getSidePadding(composerImpl)
                    // The compiled call passed changed 113246208 and defaults 126 (state, content
                    // padding, reverse layout, arrangement, alignment and fling behaviour left at
                    // their defaults); the composable lambda lets the compiler pass them.
                    invokeComposable(composerImpl, 0) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(
                                horizontal = sidePadding.dp,
                            ),
                            userScrollEnabled = false,
                            content = LoadingPlaceholders.listContent,
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
                return unit
            }
            2 -> {
                invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return unit
            }
            else -> {
                invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
                return unit
            }
        }
    }

    /**
     * Typed body for lazy list rows: itemScope and index come from the list, and kind decides
     * whether the row at index is a Program, a SubscriptionMenuItem or an Option from
     * firstCapture.
     */
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // Bits 1 to 3 get 4 or 2 for a changed or unchanged itemScope and bits 4 to 6 get
                // 32 or 16 for index, each only when the caller left that slot at 0.
                var dirty =
                    if ((changed and 6) == 0) {
                        (if (composer.changed(itemScope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7. Changed 128 with nothing new gives dirty 146 and
                // may skip; a new index gives 162, masked to 130, so the row recomposes.
                if ((dirty and 0x93) == 146) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Kind 0: firstCapture holds Programs, secondCapture is the item content lambda,
                // and thirdCapture is the PaddingValues passed to every item.
                val program = (firstCapture as List<*>)[index] as Program
                // Keeps the itemScope and index slots: dirty 146 gives 18. The mask passed on
                // keeps those itemScope bits and puts Program.$stable, shifted by 3, in the second
                // slot; for 18 the shifted term masked with 0x70 is 0.
                val itemFlags = (dirty and 0x70) or (dirty and 0xe)
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-20779379)
                (secondCapture as Function5<LazyItemScope, Program, PaddingValues, Composer, Int, Unit>).invoke(
                    itemScope,
                    program,
                    thirdCapture as PaddingValues,
                    composerImpl,
                    ((itemFlags shr 3) and 0x70) or ((itemFlags and 0xe) or (Program.`$stable` shl 3)),
                )
                composerImpl.endReplaceGroup()
            }
            // Kind 2: firstCapture holds SubscriptionMenuItems, secondCapture the click callback
            // and thirdCapture a State of ManageSubscriptionViewState.
            2 -> {
                var dirty =
                    if ((changed and 6) == 0) {
                        (if (composer.changed(itemScope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val menuItem = (firstCapture as List<*>)[index] as SubscriptionMenuItem
                val itemFlags = dirty and 0xe
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-452797898)
                val iconRes = menuItem.iconRes
                val subscriptionPackageCode =
                    ((thirdCapture as State<*>).value as ManageSubscriptionViewState).subscriptionPackageCode
                val itemSlotFlags = itemFlags and 0x70
                composerImpl.startReplaceGroup(-2072752224)
                // A known package code replaces the row's own title: the Entertainment, Sport and
                // Ultimate codes each pick their own subscription title, and any other code keeps
                // menuItem.titleRes. This holds for every row, not only the active subscription.
                val itemTitle =
                    when (subscriptionPackageCode) {
                        PackageType.Entertainment.code -> R.string.tvPremiumSubscription
                        PackageType.Sport.code -> R.string.tvSportSubscription
                        PackageType.Ultimate.code -> R.string.tvUltimateSubscription
                        else -> menuItem.titleRes
                    }
                val title: String
                // Only the active subscription row gets a period: its title is formatted with the
                // yearly or monthly text, chosen by whether its subscriptionType is Yearly.
                if (menuItem is ActiveSubscriptionItem) {
                    composerImpl.startReplaceGroup(-1332216388)
                    val type = SubscriptionType.Yearly
                    val period =
                        if (menuItem.subscriptionType == type) {
                            run { composerImpl.startReplaceGroup(-1332161921); StringResourcesKt.resolveString(R.string.subscriptionYearly, composerImpl, 0).also { composerImpl.endReplaceGroup() } }
                        } else {
                            run { composerImpl.startReplaceGroup(-1332073602); StringResourcesKt.resolveString(R.string.subscriptionMonthly, composerImpl, 0).also { composerImpl.endReplaceGroup() } }
                        }
                    title = StringResourcesKt.formatString(itemTitle, arrayOf<Any>(period), composerImpl)
                    composerImpl.endReplaceGroup()
                } else {
                    title = run { composerImpl.startReplaceGroup(-1331910356); StringResourcesKt.resolveString(itemTitle, composerImpl, 0).also { composerImpl.endReplaceGroup() } }
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(955231638)
                val onItemClick = secondCapture as Function1<*, *>
                val callbackChanged = composerImpl.changed(onItemClick)
                // itemFlags keeps only bits 1 to 3, so itemSlotFlags is 0 and 0 xor 0x30 is 48,
                // over 32; the menu item's change check therefore always runs, and the wrapper is
                // rebuilt when the item or onItemClick changes.
                val invalid =
                    ((itemSlotFlags xor 0x30) > 32 && composerImpl.changed(menuItem) || (itemFlags and 0x30) == 32) or callbackChanged
                var rememberedClick = composerImpl.rememberedValue()
                if (invalid || rememberedClick === empty) {
                    // The stored wrapper pairs onItemClick with this menuItem, so DismissDialog
                    // gets a click that takes no argument.
                    rememberedClick = ActionLambda(14, onItemClick, menuItem)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as Function0<*>
                composerImpl.endReplaceGroup()
                ProfileUtils.DismissDialog(iconRes, title, onClick, composerImpl, 0)
                composerImpl.endReplaceGroup()
            }
            else -> {
                // Any kind other than 0 and 2 reaches this branch: firstCapture holds Options,
                // secondCapture a SubscriptionViewState and thirdCapture the select callback.
                var dirty =
                    if ((changed and 6) == 0) {
                        (if (composer.changed(itemScope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val option = (firstCapture as List<*>)[index] as Option
                val itemFlags = dirty and 0xe
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-509940910)
                val state = secondCapture as SubscriptionViewState
                // A null baseImageUrl is passed on as an empty string, so OptionItem always gets a
                // non-null String.
                val button = state.baseImageUrl ?: ""
                val selectedPlan = state.selectedPlan
                composerImpl.startReplaceGroup(-154991459)
                val onSelect = thirdCapture as Function1<*, *>
                val callbackChanged = composerImpl.changed(onSelect)
                var rememberedSelect = composerImpl.rememberedValue()
                // The select wrapper depends only on onSelect, not on the option, so the same
                // stored object serves this row even when its option changes.
                if (callbackChanged || rememberedSelect === empty) {
                    rememberedSelect = CallbackAdapter(25, onSelect)
                    composerImpl.updateRememberedValue(rememberedSelect)
                }
                val onClick = rememberedSelect as Function1<*, *>
                composerImpl.endReplaceGroup()
                val optionStable = Option.`$stable`
                // Option.$stable goes into the mask both unshifted and shifted by 3; the itemFlags
                // term is 0, because itemFlags keeps only bits 1 to 3.
                ProfileUtils.OptionItem(
                    option,
                    selectedPlan,
                    button,
                    onClick,
                    composerImpl,
                    ((itemFlags shr 3) and 0xe) or optionStable or (optionStable shl 3),
                )
                composerImpl.endReplaceGroup()
            }
        }
    }
}
