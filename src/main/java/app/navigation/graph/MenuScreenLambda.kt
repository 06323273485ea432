/*
 * Bundles several navigation-graph and screen bodies into one three-argument composable function,
 * where kind picks the body and the eight untyped fields hold that body's inputs. Each secondary
 * constructor fixes which argument lands in which field, and the branches cast the fields back by
 * the same layout, so a constructor and the branches that read it must change together. Kinds 1 to
 * 3 go through renderBottomSheet, which draws an account, details or profile screen from
 * view-model state and wires remembered callbacks, a confirmation dialog and an event collector.
 * Kind 0 draws the settings menu, kind 4 a text-field decoration, and kind 5 or any higher kind a
 * consent sheet.
 */
package app.navigation.graph

import android.content.Context

import account.AccountState
import account.AccountViewModel

import accountui.AccountEventCollector
import accountui.DialogConfirmAction

import actions.ConsentAction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.LaunchedEffect
import app.tracking.TrackScreen
import ui.invokeComposable

import app.navigation2.TopLevelNavigationItem

import app1001.common.domain.model.consent.ConsentUserResponse

import arguments.ArgumentAction

import callbacks.ReferenceCallback

import calls.ReferenceAction

import common.SharedComposables

import components.MenuClickLambda
import components.ScreenComponents


import composing.ComposerGroups
import consent.SheetDismissAction

import details.DetailsState
import details.DetailsViewModel

import detailsui.DetailsActionReference
import detailsui.DetailsEventCollector


import androidx.compose.ui.text.input.TextFieldValue

import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KFunction

import kotlinx.coroutines.CoroutineScope

import labels.LabelText

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues

import mappers.NavigationItemMapper

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults

import menu.SettingsMenu

import androidx.navigation.NavHostController

import profile.ProfileState
import profile.ProfileViewModel

import profileui.ProfileEventCollector

import androidx.navigation.NavBackStackEntry

import screen.ScreenEffects

import sections.SectionScreens

import androidx.compose.material3.SheetState

import androidx.compose.ui.text.input.VisualTransformation

import viewmodel.BaseViewModel

/**
 * The fields are slots whose meaning depends on kind. The primary constructor is private, so
 * callers must use one of the typed constructors below, and each of those sets one slot layout.
 */
class MenuScreenLambda private constructor(
        val kind: Int,
        val owner: Any?,
        val action: Any?,
        val state: Any?,
        val flag: Any?,
        val extra: Any?,
        val callback: Any?,
        val secondary: Any?
): Function3<Any?, Any?, Any?, Any?> {

    /**
     * Details layout, with kind fixed at 2: owner holds the reference, action the key, state the
     * view model, flag the details state and extra the loading state. callback and secondary hold
     * the two callbacks handed to the details event collector.
     */
    constructor(
            reference: DetailsActionReference,
            key: String,
            viewModel: DetailsViewModel,
            detailsState: MutableState<*>,
            loadingState: MutableState<*>,
            onFirst: () -> Unit,
            onSecond: () -> Unit
    ) : this(2, reference, key, viewModel, detailsState, loadingState, onFirst, onSecond)

    /**
     * Screen layout, read by the account branch (kind 1) and the profile branch (other kinds) of
     * renderBottomSheet. owner holds the view model, action the function reference, and state and
     * flag the screen and loading states. The forwarding order differs from the parameter order,
     * so context lands in extra, onBack in callback and dialogState in secondary.
     */
    constructor(
            viewModel: BaseViewModel,
            reference: FunctionReferenceImpl,
            screenState: MutableState<*>,
            loadingState: MutableState<*>,
            dialogState: MutableState<*>,
            context: Context,
            onBack: () -> Unit,
            kind: Int
    ) : this(kind, viewModel, reference, screenState, loadingState, context, onBack, dialogState)

    /**
     * Generic layout for kinds 0 and 4. Each argument goes to the field of the same name, except
     * function, which goes to flag. Kind 0 reads flag as the menu-click function, and kind 4
     * passes it on as a decoration slot.
     */
    constructor(
            owner: Any?,
            action: Any?,
            function: Function2<*, *, *>,
            state: Any?,
            callback: Function<*>,
            secondary: Any?,
            extra: Any?,
            kind: Int
    ) : this(kind, owner, action, state, function, extra, callback, secondary)

    /**
     * Consent layout, with kind fixed at 5: owner holds the response, action the title, state the
     * save callback, flag the text and extra the dismiss callback. callback holds the coroutine
     * scope and secondary the sheet state.
     */
    constructor(
            sheetState: SheetState,
            response: ConsentUserResponse,
            title: String,
            text: String,
            onSave: Function1<*, *>,
            onDismiss: Function1<*, *>,
            scope: CoroutineScope
    ) : this(5, response, title, onSave, text, onDismiss, scope, sheetState)

    /**
     * Draws the screen for kind 1 (account), kind 2 (details) and any other kind (profile),
     * reading the slots set by the screen and details constructors. Each branch first lets the
     * composer skip the whole group when the flags report no change and skipping is allowed. It
     * then reads state, remembers callbacks, draws the screen and starts event collection.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderBottomSheet(
            it: PaddingValues,
            composer: Composer,
            changed: Int
    ) {
        // Each rememberedValue() result is compared by identity with this marker to tell an empty
        // slot from a stored value.
        val empty = Composer.Empty
        when (kind) {
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val viewModel = owner as AccountViewModel
                ScreenEffects.observeViewModel(viewModel, composer, 8)
                val value = (state as State<*>).value as AccountState
                val loading = (flag as State<*>).value as Boolean

                // Each remembered callback sits in its own replaceable group, and the end/start
                // pairs inside composer.run close one group and open the next before its changed
                // check. rememberedValue reads the slot of the open group, so these calls must
                // keep the same order on every composition.
                composer.startReplaceableGroup(-1762398722)
                val function = action as KFunction<*>
                val functionChanged = composer.changed(function)
                var remembered = composer.rememberedValue()
                // The wrapper is rebuilt only when the function reference differs from the last
                // composition or nothing is stored yet. Otherwise the screen gets the same
                // callback instance as before.
                if (functionChanged || remembered === empty) {
                    remembered = ReferenceAction(function, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onAction = remembered as () -> Unit
                val callbackChanged = composer.run { endReplaceableGroup(); startReplaceableGroup(-1762395903); changed(function) }
                var remembered1 = composer.rememberedValue()
                if (callbackChanged || remembered1 === empty) {
                    remembered1 = ReferenceCallback(function, 11)
                    composer.updateRememberedValue(remembered1)
                }
                val onChange = remembered1 as Function1<*, *>
                composer.endReplaceableGroup()

                SectionScreens.stateScreen(value, loading, onAction, onChange, composer, 8)

                val dialogState = secondary as MutableState<Boolean>
                // Reading dialogState.value during composition makes this branch recompose when
                // the flag changes, which is how the dialog is shown or hidden.
                val showDialog = dialogState.value
                composer.startReplaceableGroup(-1762390654)
                val remembered2 = composer.rememberedValue()
                // There is no changed check here: once a value is stored it is reused, and only an
                // empty slot falls through to ComposerGroups.rememberStateAction.
                val onDismiss = (if (remembered2 === empty) ComposerGroups.rememberStateAction(dialogState, 14, composer) else remembered2) as () -> Unit
                val remembered3 = composer.run { endReplaceableGroup(); startReplaceableGroup(-1762389022); rememberedValue() }
                val onCancel = (if (remembered3 === empty) ComposerGroups.rememberStateAction(dialogState, 15, composer) else remembered3) as () -> Unit
                composer.endReplaceableGroup()

                // DialogConfirmAction gets the Context from extra, the dialog state and 0, where
                // the profile branch passes 1.
                SharedComposables.confirmationDialog(
                        showDialog,
                        onDismiss,
                        onCancel,
                        DialogConfirmAction(extra as Context, dialogState, 0),
                        composer,
                        432
                )
                // A new collector is built on each composition, but the LaunchedEffect is keyed on
                // viewModel.events. A running effect therefore keeps the collector it started with
                // until that key changes.
                val collector = AccountEventCollector(viewModel, callback as () -> Unit, null)
                invokeComposable(composer, 0) { LaunchedEffect(viewModel.events, collector) }
            }
            2 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val detailsState = flag as State<*>
                // Instead of observing a view model, this branch hands the state's effect to
                // handleEffect, then reads detailsState.value again for drawing.
                ScreenEffects.handleEffect((detailsState.value as DetailsState).effect, composer, 0, 0)
                val value = detailsState.value as DetailsState
                val loading = (extra as State<*>).value as Boolean

                composer.startReplaceableGroup(1350332159)
                // In the details layout the function reference sits in owner and the view model in
                // state, the reverse of the screen layout.
                val function = owner as KFunction<*>
                val functionChanged = composer.changed(function)
                var remembered = composer.rememberedValue()
                if (functionChanged || remembered === empty) {
                    remembered = ReferenceCallback(function, 14)
                    composer.updateRememberedValue(remembered)
                }
                val onChange = remembered as Function1<*, *>
                val restartChanged = composer.run { endReplaceableGroup(); startReplaceableGroup(1350334682); changed(function) }
                val key = action as String
                // The non-short-circuit or makes composer.changed(key) run even when the function
                // already changed, so the key is recorded in its slot on every composition. With
                // || the call could be skipped, and the slots read after it would be out of step.
                val firstChanged = restartChanged or composer.changed(key)
                var remembered1 = composer.rememberedValue()
                if (firstChanged || remembered1 === empty) {
                    // Both actions bind the same function and key and differ only in the last
                    // argument, 1 and 2.
                    remembered1 = ArgumentAction(function, key, 1)
                    composer.updateRememberedValue(remembered1)
                }
                val onFirst = remembered1 as () -> Unit
                val secondChanged = composer.run { endReplaceableGroup(); startReplaceableGroup(1350337375); changed(function) } or composer.changed(key)
                var remembered2 = composer.rememberedValue()
                if (secondChanged || remembered2 === empty) {
                    remembered2 = ArgumentAction(function, key, 2)
                    composer.updateRememberedValue(remembered2)
                }
                val onSecond = remembered2 as () -> Unit
                composer.endReplaceableGroup()

                ScreenComponents.detailsScreen(value, loading, onChange, onFirst, onSecond, composer, 8)

                val viewModel = state as DetailsViewModel
                // Both callbacks from the details constructor go to the collector. As in the
                // account branch, the effect restarts only when viewModel.events changes.
                invokeComposable(composer, 0) { LaunchedEffect(
                        viewModel.events,
                        DetailsEventCollector(viewModel, callback as () -> Unit, secondary as () -> Unit, null)
                ) }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Same flow as the account branch, with profile types, three remembered callbacks
                // instead of two, and dialog action argument 1.
                val viewModel = owner as ProfileViewModel
                ScreenEffects.observeViewModel(viewModel, composer, 8)
                val value = (state as State<*>).value as ProfileState
                val loading = (flag as State<*>).value as Boolean

                composer.startReplaceableGroup(-1413272389)
                val function = action as KFunction<*>
                val functionChanged = composer.changed(function)
                var remembered = composer.rememberedValue()
                if (functionChanged || remembered === empty) {
                    remembered = ReferenceAction(function, 4)
                    composer.updateRememberedValue(remembered)
                }
                val onAction = remembered as () -> Unit
                val firstChanged = composer.run { endReplaceableGroup(); startReplaceableGroup(-1413269416); changed(function) }
                var remembered1 = composer.rememberedValue()
                if (firstChanged || remembered1 === empty) {
                    remembered1 = ReferenceCallback(function, 16)
                    composer.updateRememberedValue(remembered1)
                }
                val onFirstChange = remembered1 as Function1<*, *>
                val secondChanged = composer.run { endReplaceableGroup(); startReplaceableGroup(-1413266209); changed(function) }
                var remembered2 = composer.rememberedValue()
                if (secondChanged || remembered2 === empty) {
                    remembered2 = ReferenceCallback(function, 17)
                    composer.updateRememberedValue(remembered2)
                }
                val onSecondChange = remembered2 as Function1<*, *>
                composer.endReplaceableGroup()

                ScreenComponents.profileScreen(value, loading, onAction, onFirstChange, onSecondChange, composer, 8)

                val dialogState = secondary as MutableState<Boolean>
                val showDialog = dialogState.value
                composer.startReplaceableGroup(-1413260774)
                val remembered3 = composer.rememberedValue()
                val onDismiss = (if (remembered3 === empty) ComposerGroups.rememberStateAction(dialogState, 17, composer) else remembered3) as () -> Unit
                val remembered4 = composer.run { endReplaceableGroup(); startReplaceableGroup(-1413259142); rememberedValue() }
                val onCancel = (if (remembered4 === empty) ComposerGroups.rememberStateAction(dialogState, 18, composer) else remembered4) as () -> Unit
                composer.endReplaceableGroup()

                SharedComposables.confirmationDialog(
                        showDialog,
                        onDismiss,
                        onCancel,
                        DialogConfirmAction(extra as Context, dialogState, 1),
                        composer,
                        432
                )
                val collector = ProfileEventCollector(viewModel, callback as () -> Unit, null)
                invokeComposable(composer, 0) { LaunchedEffect(viewModel.events, collector) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Settings menu destination: p1 is the back-stack entry, p2 the composer and p3 the
            // changed flags.
            0 -> {
                val entry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()

                // The page's menu entries are each mapped with a fresh mapper, and entries with an
                // empty route are dropped before the menu is drawn.
                val items = (owner as TopLevelNavigationItem).page.navigationMenus
                        .map { NavigationItemMapper().map(it) }
                        .filter { it.route.length > 0 }

                val navController = action as NavHostController
                composer.startReplaceableGroup(-1768356430)
                // The click handler is rebuilt only when the function in flag changes, following
                // the same remember pattern as renderBottomSheet.
                val function = flag as Function2<*, *, *>
                val functionChanged = composer.changed(function)
                var remembered = composer.rememberedValue()
                if (functionChanged || remembered === Composer.Empty) {
                    remembered = MenuClickLambda(function, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onMenuClick = remembered as Function1<*, *>
                composer.endReplaceableGroup()

                // Two NavHostController values go in, from action and from state. The three () ->
                // Unit callbacks come from callback, secondary and extra, in that order.
                SettingsMenu.settingsMenu(
                        null,
                        navController,
                        items,
                        onMenuClick,
                        state as NavHostController,
                        callback as () -> Unit,
                        secondary as () -> Unit,
                        extra as () -> Unit,
                        composer,
                        33344,
                        1
                )

                // Screen tracking is invoked after the menu, within the same destination body.
                invokeComposable(composer, 54) { TrackScreen("Settings", "settings") }
                return Unit
            }
            // Kinds 1 to 3 pass the padding, composer and flags to renderBottomSheet, which
            // chooses its branch from kind again.
            1 -> {
                renderBottomSheet(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                renderBottomSheet(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            3 -> {
                renderBottomSheet(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                // Text-field decoration: p1 is the inner text field. The box shows the text of the
                // TextFieldValue in owner as enabled, single-line and without visual
                // transformation, with the interaction source from action and a label built from
                // the string in extra.
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // When the caller's bits under 0b1110 are zero, the composer is asked whether
                // innerTextField is a different instance. For changed = 0, the same instance gives
                // dirty = 2 and a new one gives dirty = 4. Bits the caller already set are kept as
                // given.
                val dirty = if ((changed and 0b1110) == 0) {
                    changed or (if (!composer.changedInstance(innerTextField)) 2 else 4)
                } else {
                    changed
                }
                // The group is skipped only when the masked flags equal 0b00010010 and the
                // composer allows skipping. dirty = 2 or dirty = 4 alone never matches, because
                // bit 4 must also be set.
                if ((dirty and 0b01011011) == 0b00010010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // (dirty shl 3) and 0x70 moves the innerTextField bits into the slot of
                // TextFieldDecorationBox's second parameter. For example, a dirty value of 4 becomes 32.
                TextFieldDefaults.TextFieldDecorationBox(
                        (owner as TextFieldValue).annotatedString.text,
                        innerTextField,
                        true,
                        true,
                        VisualTransformation.None,
                        action as MutableInteractionSource,
                        false,
                        rememberComposableLambda(-1832316314, true, LabelText(extra as String, 7), composer),
                        flag as Function2<*, *, *>,
                        state as Function2<*, *, *>,
                        callback as Function2<*, *, *>,
                        null,
                        secondary as TextFieldColors,
                        null,
                        composer,
                        ((dirty shl 3) and 0x70) or 0x36c36d80,
                        24576,
                        10304
                )
                return Unit
            }
            else -> {
                // Consent sheet for kind 5 and any kind above it.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The save action and the dismiss action are both built with the same coroutine
                // scope and sheet state. The response and title go to consentContent as they are.
                val coroutineScope = callback as CoroutineScope
                val sheetState = secondary as SheetState
                SharedComposables.consentContent(
                        owner as ConsentUserResponse,
                        action as String,
                        ConsentAction(state as Function1<*, *>, flag as String, coroutineScope, sheetState, 11),
                        SheetDismissAction(coroutineScope, 4, extra as Function1<*, *>, sheetState),
                        composer,
                        ConsentUserResponse.`$stable`
                )
                return Unit
            }
        }
    }
}
