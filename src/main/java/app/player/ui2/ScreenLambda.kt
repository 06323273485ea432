/*
 * Packs several unrelated callbacks into one two-argument function object, where caseIndex picks
 * the behaviour and four untyped slots carry that case's captured values. Indexes 0 to 5 treat the
 * call as a composable invocation and route through Content. There each case casts the slots to
 * its own types: a crossfade child, a dialog destination host, an HTML text page, a language
 * picker, a row of channel tabs and a search header. Any other index reads a zip extended
 * timestamp extra field from the source in first and writes the decoded times into the reference
 * cells in second, third and fourth.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.player.ui2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.compose.preview.ChannelLogoContent
import app.download.ui.DetailsHeader
import app.download.ui.TitleRow
import app.search.pager.SearchField
import app.textview.HtmlText
import app.search.pager.resultsValue
import app.ui.category.SectionLambda
import app.ui.components.PrimaryButton
import app.ui.compose.ProfileUtils
import app1001.common.domain.model.Channel
import app1001.common.domain.model.cms.LocaleData
import callbacks.CallbackLambda
import callbacks.ValueCallbackLambda
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import components.IconButtonLambda
import dimens.ChannelTabDimens
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.LanguageUiState
import okio.BufferedSource
import search.SearchComposables
import search.SearchScreenViewState
import tv.app1001.android.R
import ui.invokeComposable

/**
 * The four slots have no fixed type and each branch casts them itself, so a slot built with the
 * wrong type for its caseIndex fails with a ClassCastException only when that branch runs.
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex alone. For 0 to 5 the arguments are a Composer and the changed
     * flags; for every other index, negative ones included, they are a header id and a data
     * length. Both paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0, 1, 2, 3, 4, 5 -> {
            invoke(p1 as Composer, (p2 as Number).toInt())
            Unit
        }

        else -> {
            // Extended timestamp extra field: a flags byte followed by the times it announces
            val id = (p1 as Number).toInt()
            val extraLength = (p2 as Number).toLong()
            // Only header id 0x5455 is parsed; for any other id nothing is read from the source
            // and no cell changes.
            if (id == 0x5455) {
                // The length starts at 1 for the flags byte. With flags 3 (modification and
                // access) it becomes 5 then 9, and with flags 7 the check below needs 13. With
                // only access set it is 1 + 4 = 5.
                var requiredLength = 1L
                // This check runs before the flags byte is read, so an empty field fails without
                // consuming anything.
                if (extraLength < 1L) throw IOException("bad zip: extended timestamp extra too short")
                val extra = first as BufferedSource
                // Masked to 0..255 so that a high bit in the byte does not sign-extend into the
                // flag tests.
                val flags = extra.readByte().toInt() and 0xff
                val hasModTime = (flags and 1) == 1
                val hasAccessTime = (flags and 2) == 2
                val hasCreationTime = (flags and 4) == 4
                if (hasModTime) requiredLength = 5L
                if (hasAccessTime) requiredLength += 4L
                // The creation time is counted here rather than in requiredLength, but the total
                // is the same. Bytes beyond the needed length are allowed and left unread.
                if (extraLength < (if (hasCreationTime) requiredLength + 4L else requiredLength)) {
                    throw IOException("bad zip: extended timestamp extra too short")
                }
                // Values are read in flag order, each a little-endian 32-bit count of seconds
                // turned into milliseconds, so a stored 1 becomes 1000. The int is signed, so a
                // value with its top bit set gives a negative time.
                if (hasModTime) {
                    (second as kotlin.jvm.internal.Ref.ObjectRef<Long?>).element = extra.readIntLe().toLong() * 1000L
                }
                if (hasAccessTime) {
                    (third as kotlin.jvm.internal.Ref.ObjectRef<Long?>).element = extra.readIntLe().toLong() * 1000L
                }
                if (hasCreationTime) {
                    (fourth as kotlin.jvm.internal.Ref.ObjectRef<Long?>).element = extra.readIntLe().toLong() * 1000L
                }
            }
            Unit
        }
    }

    /**
     * Adapts the two-argument composable calling convention to Content by handing invokeComposable
     * the composer, the changed flags and the body.
     */
    operator fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) { Content() }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun Content() {
        // Cases 0 to 4 are matched exactly, and every other index, including those that normally
        // take the zip path, falls to the search header.
        when (caseIndex) {
            0 -> {
                // Crossfade: animate the alpha of the shown state and draw it in a box. This child
                // is fully opaque only at the end of the transition whose state equals third. The
                // alpha animates between the value for the current state and the value for the
                // target state.
                val transition = first as Transition<Any?>
                // Each transition state maps to 1 when it equals third and 0 otherwise. While
                // moving from third to another state this child fades from 1 to 0, and the reverse
                // move fades it in.
                val alpha by transition.animateFloat({ second as FiniteAnimationSpec<Float> }, "FloatAnimation") { state ->
                    if (state == third) 1.0f else 0.0f
                }
                val content = fourth as @Composable (Any?) -> Unit
                // Reading alpha inside the graphicsLayer block defers the read to the layer, so
                // animation frames update the layer without recomposing the content.
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(third)
                }
            }

            1 -> {
                // navigation-compose's dialog host: the entry's transition completes when its
                // dialog leaves, and the destination's content gets the entry's owners.
                val navController = first as NavBackStackEntry
                val dialogNavigator = third as DialogNavigator
                // The effect is keyed on the entry. If a different entry is passed, the old effect
                // is disposed first, so the previous entry's transition is still completed.
                DisposableEffect(navController) {
                    onDispose { dialogNavigator.onTransitionComplete(navController) }
                }
                val destination = fourth as DialogNavigator.Destination
                // Wrapping the content lets the destination see the entry as its owners and save
                // state through the given holder.
                navController.LocalOwnersProvider(second as SaveableStateHolder) {
                    destination.content.invoke(navController)
                }
            }

            2 -> {
                // The same fillMaxSize modifier sizes the outer column and, with scrolling added,
                // the inner one, so the HTML scrolls below a title row that stays put.
                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                val title = first as String
                val onBack = second as () -> Unit
                val text = third as String
                val languageCode = fourth as String
                Column(fillMaxSize) {
                    TitleRow(leadingContent = { SectionLambda(onBack, 1)() }, title = title)
                    val scrollModifier = fillMaxSize.verticalScroll(rememberScrollState())
                    Column(scrollModifier) {
                        // Right-to-left marks keep brackets in place in mixed-direction text
                        val markedText = text.replace("(", "&rlm;(").replace(")", "&rlm;)")
                        // Only the exact code "ar" picks alignment 2; every other code, including
                        // a region-qualified one, gets 4.
                        val textAlign = if (languageCode == "ar") 2 else 4
                        val padding = 16f
                        // The padding is start 16, top 64, end 19 and bottom 16 dp, following the
                        // start, top, end, bottom order of Modifier.padding.
                        HtmlText(markedText, Modifier.padding(padding.dp, 64f.dp, 19f.dp, padding.dp), TextAlign(textAlign))
                    }
                }
            }

            3 -> {
                val onBack = first as () -> Unit
                val onSave = second as (Any?) -> Unit
                val selectedCode = third as MutableState<Any?>
                val uiState = fourth as State<*>
                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                Column(fillMaxSize.statusBarsPadding()) {
                    TitleRow(
                        leadingContent = { SectionLambda(onBack, 4)() },
                        title = stringResource(R.string.languageHeader),
                    )
                    val scrollModifier = fillMaxSize.verticalScroll(rememberScrollState())
                    val configuration = LocalConfiguration.current
                    val screenWidthDp = configuration.screenWidthDp
                    // Wide screens get a side inset of about a third of the width. Only widths
                    // from 905 to 1439 dp get an inset, and it is 32% of the width truncated by
                    // integer division: 1000 dp gives 1000 * 32 / 100 = 320. Narrower screens
                    // and screens of 1440 dp and up get 0.
                    val sideInset: Float = if (screenWidthDp in 0 until 600) {
                        0f
                    } else if (screenWidthDp in 600 until 905) {
                        0f
                    } else if (screenWidthDp in 905 until 1240) {
                        (configuration.screenWidthDp * 32 / 100).toFloat()
                    } else if (screenWidthDp in 1240 until 1440) {
                        (configuration.screenWidthDp * 32 / 100).toFloat()
                    } else {
                        0f
                    }
                    val spacing = 16f
                    // The inset is added to the 16 dp spacing on each side. At 1000 dp wide the
                    // horizontal padding is 320 + 16 = 336 dp; at 800 dp it is 16 dp.
                    val contentModifier = scrollModifier.padding(horizontal = (sideInset + spacing).dp, vertical = spacing.dp)
                    Column(contentModifier) {
                        // There is one option per locale in uiState, and the value is read during
                        // composition, so a new locale list recomposes this column.
                        for (locale in (uiState.value as LanguageUiState).locales as List<LocaleData>) {
                            val selected = (selectedCode.value as String) == locale.code
                            // The callback is remembered per selectedCode holder, so the same
                            // object is passed on each recomposition. It stores the picked
                            // locale's code, which changes selected for every option on the next
                            // pass.
                            val onLocaleSelected = remember(selectedCode) {
                                { picked: Any? -> selectedCode.value = (picked as LocaleData).code }
                            }
                            ProfileUtils.localeOption(locale, selected, onLocaleSelected)
                        }
                        Spacer(Modifier.weight(1.0f))
                        val saveText = stringResource(R.string.saveAndRestart)
                        val buttonModifier = Modifier.fillMaxWidth()
                        // The button is enabled only while the chosen code differs from the locale
                        // in use, so picking the current locale again disables it.
                        val enabled = (selectedCode.value as String) != (uiState.value as LanguageUiState).currentLocale.code
                        val fontSize = 16.sp
                        // Keyed on both onSave and selectedCode, so a new save callback or a new
                        // state holder builds a new click handler.
                        val onSaveClick = remember(onSave, selectedCode) { CallbackLambda(10, onSave, selectedCode) }
                        PrimaryButton(
                            saveText, onSaveClick, buttonModifier, enabled,
                            testTag = "language_selection_screen_save_and_restart", fontSize = fontSize,
                        )
                    }
                }
            }

            4 -> {
                val channels = first as List<*>
                val pagerState = second as PagerState
                val onTabSelected = third as () -> Unit
                val scope = fourth as CoroutineScope
                channels.forEachIndexed { index, item ->
                    val channel = item as Channel
                    val modifier = Modifier.fillMaxHeight()
                    val tabWidth = ChannelTabDimens.width
                    val screenWidthDp = LocalConfiguration.current.screenWidthDp
                    // The bands match the language screen. Tabs are 180 wide only for widths from
                    // 905 to 1439 dp, and 80 for every other width, including 1440 and up.
                    val tabHeight = if (screenWidthDp in 0 until 600 || screenWidthDp in 600 until 905 ||
                        screenWidthDp !in 905 until 1240 && screenWidthDp !in 1240 until 1440
                    ) 80f else 180f
                    // The computed size is applied as the tab's width, so at 1000 dp the tab is
                    // 180 dp wide and at 1500 dp it is 80 dp.
                    val sizedModifier = modifier.width(tabHeight.dp)
                    // The page the pager currently shows gets the accent background and every
                    // other tab gets the surface colour. This tracks currentPage, not the tab last
                    // clicked.
                    val backgroundModifier: Modifier = if (index == pagerState.currentPage) {
                        Modifier.background(ProfileUtils.colors().accent)
                    } else {
                        Modifier.background(ProfileUtils.colors().surface)
                    }
                    val tabModifier = sizedModifier.then(backgroundModifier)
                    val selected = index == pagerState.currentPage
                    val transparent = Color.Transparent
                    // Both content colours are transparent, so the selected look comes only from
                    // the background above. On click the scroll is launched in scope and
                    // onTabSelected runs at once, before the animation ends.
                    Tab(
                        selected = selected,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(index) }
                            onTabSelected()
                        },
                        modifier = tabModifier,
                        icon = ChannelLogoContent(channel) as @Composable () -> Unit,
                        selectedContentColor = transparent,
                        unselectedContentColor = transparent,
                    )
                }
            }

            else -> {
                val horizontalPadding = 8f
                val paddedModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)
                val onQueryChange = first as KFunction<*>
                val focusRequester = second as FocusRequester
                val onBack = third as () -> Unit
                val searchState = fourth as State<*>
                Column(paddedModifier) {
                    DetailsHeader(
                        containerColor = ProfileUtils.colors().surface,
                        leadingContent = { IconButtonLambda(onBack, 6)() },
                        content = SearchComposables.title,
                        trailingContent = SearchComposables.actions,
                    )
                    // The 8 dp side padding is applied to the outer column and again to the field,
                    // so the field sits 16 dp in from each edge.
                    val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)
                    // The field's text is the searchQuery taken from the search view state through
                    // resultsValue.
                    val query = resultsValue(searchState as State<SearchScreenViewState>).searchQuery
                    val placeholder = stringResource(R.string.search)
                    // Remembered with onQueryChange as its key, so recompositions pass the same
                    // callback to SearchField unless the function reference changes.
                    val onQueryValueChange = remember(onQueryChange) { ValueCallbackLambda(onQueryChange, 20) }
                    SearchField(query, onQueryValueChange, focusRequester, placeholder, fieldModifier)
                }
            }
        }
    }
}
